/*
 * Lists playback speeds and keeps one of them marked. selectPosition moves the checked flag
 * between rows and requests payload refreshes, and the payload bind answers by recolouring the
 * text orange or grey without rewriting it. A full bind sets both the speed text and its colour.
 * checkedPosition is shared by selection and both binds, and each bind of a checked row sets it,
 * so a flag already set in submitted data becomes the tracked selection only once that row is
 * bound.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity
import com.dorvofen.xytx.film.databinding.PlayerMoreSpeedAdapterBinding
import base.BaseAdapter

class SpeedAdapter(context: Context) : BaseAdapter<PlayerSpeedEntity, SpeedAdapter.SpeedViewHolder>() {
    /**
     * -1 means no row is tracked yet.
     */
    var checkedPosition = -1

    /**
     * Moves the checked flag from the previous selection to position and refreshes both rows with
     * payload 2, which the payload bind below handles by recolouring only. Reselecting the current
     * position does nothing. position must be a valid index into items.
     */
    fun selectPosition(position: Int) {
        // Example: with row 1 checked, selectPosition(3) clears row 1, marks row 3 and refreshes
        // both. selectPosition(1) matches the current row and falls through both branches.
        if (checkedPosition != position && checkedPosition != -1) {
            items[checkedPosition].checked = false
            notifyItemChanged(checkedPosition, 2)
            checkedPosition = position
            items[checkedPosition].checked = true
            notifyItemChanged(checkedPosition, 2)
        } else if (checkedPosition == -1) {
            checkedPosition = position
            items[checkedPosition].checked = true
            notifyItemChanged(checkedPosition, 2)
        }
    }

    /** Submits the list, then runs commitCallback (the list is in place at once). */
    fun submitList(list: List<PlayerSpeedEntity>?, commitCallback: Runnable?) { submitList(list); commitCallback?.run() }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SpeedViewHolder = SpeedViewHolder(parent)

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int, entity: PlayerSpeedEntity?) {
        if (entity != null) {
            holder.binding.tvSpeedText.text = entity.speedText.toString()
            if (entity.checked) {
                checkedPosition = holder.layoutPosition
                // Unlike EpisodeAdapter2, the colours here are resolved from the inherited context
                // on every bind.
                holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.orange))
            } else {
                holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.gray_1200))
            }
        }
    }

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int, entity: PlayerSpeedEntity?, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            if (entity == null) return
            if (entity.checked) {
                checkedPosition = holder.layoutPosition
                holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.orange))
            } else {
                holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.gray_1200))
            }
            // Returning here keeps payload updates away from the base implementation, so only an
            // empty payload list reaches super.
            return
        }
        super.onBindViewHolder(holder, position, entity, payloads)
    }

    class SpeedViewHolder(parent: ViewGroup,
                          val binding: PlayerMoreSpeedAdapterBinding =
                              PlayerMoreSpeedAdapterBinding.inflate(
                                  LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)
}
