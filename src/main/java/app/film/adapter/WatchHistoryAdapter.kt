/*
 * Binds watch history entries to full RecyclerView rows. onCreateViewHolder makes a holder that
 * inflates HistoryItemVideoBinding against the parent without attaching it. onBindViewHolder
 * copies the title, cover image, aggregate, actors and play time from the positioned entity into
 * that layout.
 */
package app.film.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.databinding.HistoryItemVideoBinding
import base.BaseAdapter

class WatchHistoryAdapter(context: Context) : BaseAdapter<WatchHistoryEntity, WatchHistoryAdapter.WatchHistoryViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): WatchHistoryViewHolder {
        return WatchHistoryViewHolder(group)
    }

    override fun onBindViewHolder(holder: WatchHistoryViewHolder, position: Int, entity: WatchHistoryEntity?) {
        // A null entry returns early, leaving the recycled row's old text and image in place.
        if (entity == null) return
        holder.binding.tvVideoTitle.text = entity.videoTitle.toString()
        ImageLoader.getInstance().loadImage(context, entity.imgUrl, holder.binding.ivCoverImage, DrawableIds.shape_e5e5e5_0dp)
        holder.binding.tvVideoSubTitle.text = entity.aggregate.toString()
        holder.binding.tvVideoSub2Title.text = entity.actors.toString()
        // playTime is shown through toString() with no formatting, so its raw value appears as is.
        holder.binding.tvTime.text = entity.playTime.toString()
    }

    class WatchHistoryViewHolder(
        group: ViewGroup,
        val binding: HistoryItemVideoBinding = HistoryItemVideoBinding.inflate(LayoutInflater.from(group.context), group, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
