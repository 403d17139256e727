/*
 * Fills "me like" cards from FilmEntity items. Each view holder owns its inflated binding, and
 * binding writes the film name and starts a cover image load. The adapter keeps no state of its
 * own.
 */
package film.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseAdapter
import image.ImageLoader
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.FilmEntity
import com.dorvofen.xytx.film.databinding.HomeMeLikeLayoutItemBinding

class MeLikeAdapter(context: Context) : BaseAdapter<FilmEntity, MeLikeAdapter.ItemHolder>() {
    /**
     * The binding is kept as a field so onBindViewHolder can reach tvTitle and sivFilmCover
     * without looking the views up again.
     */
    class ItemHolder(
        group: ViewGroup,
        val binding: HomeMeLikeLayoutItemBinding =
            HomeMeLikeLayoutItemBinding.inflate(LayoutInflater.from(group.context), group, false)
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, group: ViewGroup, type: Int): ItemHolder {
        return ItemHolder(group)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int, entity: FilmEntity?) {
        if (entity != null) {
            // If name is nullable, toString() shows a null value as the text null instead of
            // failing.
            holder.binding.tvTitle.text = entity.name.toString()
            ImageLoader.instance.load(
                context, entity.imageUrl,
                holder.binding.sivFilmCover, defaultPlaceHolder = DrawableIds.shape_e5e5e5_0dp
            )
        }
    }
}
