/*
 * Binds watch history entries to a compact RecyclerView row. Each holder inflates a
 * SampleHistoryItemBinding, and binding shows only the entry's cover image and video title, fewer
 * fields than the fuller history row.
 */
package app.film.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.databinding.SampleHistoryItemBinding
import base.BaseAdapter

class SampleHistoryAdapter(context: Context) : BaseAdapter<WatchHistoryEntity, SampleHistoryAdapter.SampleHistoryViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): SampleHistoryViewHolder {
        return SampleHistoryViewHolder(group)
    }

    override fun onBindViewHolder(holder: SampleHistoryViewHolder, position: Int, entity: WatchHistoryEntity?) {
        // Null entries are skipped, so the recycled row keeps whatever it showed before.
        if (entity == null) return
        ImageLoader.getInstance().loadImage(context, entity.imgUrl, holder.binding.ivCurrentVideo, DrawableIds.shape_e5e5e5_0dp)
        // videoTitle is assigned directly, without the toString() call the fuller history row uses
        // for the same field.
        holder.binding.tvVideoTitle.text = entity.videoTitle
    }

    class SampleHistoryViewHolder(
        group: ViewGroup,
        val binding: SampleHistoryItemBinding = SampleHistoryItemBinding.inflate(LayoutInflater.from(group.context), group, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
