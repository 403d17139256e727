/*
 * Binds collection entries to RecyclerView rows. onCreateViewHolder inflates a
 * CollectionItemVideoBinding row for each new holder. onBindViewHolder then fills that row's
 * title, cover image and two subtitle lines from the entity at the given position.
 */
package app.film.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.databinding.CollectionItemVideoBinding
import base.BaseAdapter

class CollectionAdapter(context: Context) : BaseAdapter<CollectionEntity, CollectionAdapter.CollectionViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): CollectionViewHolder {
        return CollectionViewHolder(group)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int, entity: CollectionEntity?) {
        // A null entry returns early, so the recycled row keeps the text and image it was last
        // bound to.
        if (entity == null) return
        holder.binding.tvVideoTitle.text = entity.targetTitle.toString()
        ImageLoader.getInstance().loadImage(context, entity.imgUrl, holder.binding.ivCoverImage, DrawableIds.shape_e5e5e5_0dp)
        // If aggregate or actors is null, toString() shows the literal text "null" instead of a
        // blank line.
        holder.binding.tvVideoSubTitle.text = entity.aggregate.toString()
        holder.binding.tvVideoSub2Title.text = entity.actors.toString()
    }

    class CollectionViewHolder(
        group: ViewGroup,
        val binding: CollectionItemVideoBinding = CollectionItemVideoBinding.inflate(LayoutInflater.from(group.context), group, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
