/*
 * Lists episodes with a fixed label around each episode number and marks the chosen one through
 * the view's selected state. The checked flag on each VideoEpisodeEntity holds the choice, and
 * selectedPosition mirrors it. A full bind learns the position from a checked item. selectPosition
 * moves the choice and refreshes both affected rows with payload 2, so only the selected state is
 * redrawn.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.databinding.ItemEpisodeRightBinding
import base.BaseAdapter

class EpisodeNumberAdapter : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    private var selectedPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        bindEpisode(holder as EpisodeNumberViewHolder, position, t as VideoEpisodeEntity?)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, t: Any?, payloads: List<Any>
    ) {
        bindPayloads(holder as EpisodeNumberViewHolder, position, t as VideoEpisodeEntity?, payloads)
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return EpisodeNumberViewHolder(parent)
    }


    fun selectPosition(position: Int) {
        // These guards make invalid indexes and a repeat of the current choice into no-ops.
        if (position < 0 || position >= items.size) return
        if (selectedPosition == position) return

        // A stale selectedPosition beyond the end of the list is skipped rather than cleared.
        // Example: with 10 items and row 7 selected, selectPosition(0) unchecks 7 and checks 0.
        if (selectedPosition >= 0 && selectedPosition < items.size) {
            val lastItem = items[selectedPosition] as VideoEpisodeEntity
            lastItem.checked = false
            notifyItemChanged(selectedPosition, 2)
        }

        // 选中新位置
        selectedPosition = position
        val currentItem = items[position] as VideoEpisodeEntity
        currentItem.checked = true
        notifyItemChanged(position, 2)
    }


    fun bindPayloads(
        holder: EpisodeNumberAdapter.EpisodeNumberViewHolder,
        position: Int,
        item: VideoEpisodeEntity?,
        payloads: List<Any>
    ) {
        // Non-empty payloads skip the label text and only toggle isSelected. The empty case falls
        // back to the base class's full bind.
        if (payloads.isNotEmpty()) {
            item?.let {
                holder.binding.tvEpisode.isSelected = it.checked
            }
        } else {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    fun bindEpisode(
        holder: EpisodeNumberAdapter.EpisodeNumberViewHolder,
        position: Int,
        item: VideoEpisodeEntity?
    ) {
        item?.apply {
            // The episode number is wrapped in a fixed text label.
            holder.binding.tvEpisode.text = "第${episode}集"
            holder.binding.tvEpisode.isSelected = checked
            if (checked) {
                selectedPosition = holder.layoutPosition
            }
        }
    }


    class EpisodeNumberViewHolder(
        parent: ViewGroup,
        val binding: ItemEpisodeRightBinding = ItemEpisodeRightBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
