/*
 * Shows a list of films as rows, one per CategoryFilmEntity, with the entity's name as the title
 * and its image URL loaded into the cover view. The base adapter creates each row through
 * onCreateViewHolder and binds it through onBindViewHolder, which casts the holder and passes the
 * work to bindItem.
 */
package category.adapter

import base.BaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.databinding.CategoryMovieLayoutItemBinding

class CategoryFilmAdapter(context: Context): BaseAdapter<CategoryFilmEntity, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CategoryFilmViewHolder {
        return CategoryFilmViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: CategoryFilmEntity?) {
        bindItem(holder as CategoryFilmViewHolder, position, item as CategoryFilmEntity?)
    }

    fun bindItem(holder: CategoryFilmViewHolder, position: Int, entity: CategoryFilmEntity?) {
        // A null entity returns before any view is touched.
        entity ?: return

        holder.binding.tvTitle.text = entity.name.toString()
        ImageLoader.getLoader().load(
            context, entity.imageUrl, holder.binding.sivFilmCover,
            DrawableIds.shape_e5e5e5_0dp
        )
    }

    /**
     * The row is inflated against parent without attaching to it, because RecyclerView adds the
     * row itself; binding.root becomes the holder's item view.
     */
    class CategoryFilmViewHolder(
        parent: ViewGroup,
        val binding: CategoryMovieLayoutItemBinding = CategoryMovieLayoutItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
