/*
 * Shows episode numbers in a list and marks one episode as selected through the view's selected
 * state. The choice is stored in each VideoEpisodeEntity's checked flag and mirrored in
 * selectedPosition. selectPosition moves the choice and notifies both affected rows with payload
 * 2. The payload-aware bind then updates only the selected state instead of rebinding the text.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.databinding.VideoItemEpisodeBinding
import base.BaseAdapter

class EpisodeAdapter: BaseAdapter<Any, RecyclerView.ViewHolder>() {

    private var selectedPosition = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        bindEpisode(holder as EpisodeViewHolder, position, t as VideoEpisodeEntity?)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, t: Any?, payloads: List<Any>
    ) {
        bindPayloads(holder as EpisodeViewHolder, position, t as VideoEpisodeEntity?, payloads)
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return EpisodeViewHolder(parent)
    }


    fun selectPosition(position: Int) {
        // Out-of-range positions and reselecting the current row are ignored, so a repeated tap
        // causes no redraw.
        if (position < 0 || position >= items.size) return

        //如果新位置与当前选中位置相同，则不做任何操作
        if (selectedPosition == position) return

        // The old row is cleared only while it still indexes into the list. Example: with row 2
        // selected in six items, selectPosition(4) unchecks 2, checks 4 and refreshes both.
        if (selectedPosition >= 0 && selectedPosition < items.size) {
            val lastItem = items[selectedPosition] as VideoEpisodeEntity
            lastItem.checked = false
            notifyItemChanged(selectedPosition, 2)
        }

        //选中新位置
        selectedPosition = position
        val currentItem = items[position] as VideoEpisodeEntity
        currentItem.checked = true
        notifyItemChanged(position, 2)
    }


    fun bindPayloads(
        holder: EpisodeAdapter.EpisodeViewHolder,
        position: Int,
        item: VideoEpisodeEntity?,
        payloads: List<Any>
    ) {
        // Any payload, such as the 2 sent by selectPosition, means only the selected state
        // changed. An empty list goes to the base class for a full bind.
        if (payloads.isNotEmpty()) {
            item?.let {
                holder.binding.tvEpisode.isSelected = it.checked
            }
        } else {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    fun bindEpisode(
        holder: EpisodeAdapter.EpisodeViewHolder,
        position: Int,
        item: VideoEpisodeEntity?
    ) {
        item?.apply {
            holder.binding.tvEpisode.text = episode.toString()
            holder.binding.tvEpisode.isSelected = checked
            if (checked) {
                // Keeps selectedPosition in line with data that arrives already checked.
                selectedPosition = holder.layoutPosition
            }
        }
    }

    class EpisodeViewHolder(
        parent: ViewGroup,
        val binding: VideoItemEpisodeBinding = VideoItemEpisodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
