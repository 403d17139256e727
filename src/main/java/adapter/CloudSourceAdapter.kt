/*
 * Displays a list of cloud source names and marks the chosen one by swapping the item's background
 * drawable. The choice lives in each entity's checked flag, and selectedPosition mirrors it.
 * Binding picks selectedPosition up from whichever item is checked, and selectPosition moves it by
 * flipping the flags and asking for a redraw of the old and new rows.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.CloudSourceNameEntity
import com.dorvofen.xytx.film.databinding.PlayerCloudSourceItemBinding
import base.BaseAdapter

class CloudSourceAdapter(context: Context) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is known to be chosen yet, and selectPosition treats that as the first
     * selection.
     */
    private var selectedPosition = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        bindItem(holder as CloudSourceViewHolder, position, t as CloudSourceNameEntity?)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CloudSourceViewHolder(parent)
    }

    fun bindItem(
        holder: CloudSourceAdapter.CloudSourceViewHolder,
        position: Int,
        item: CloudSourceNameEntity?
    ) {
        item?.apply {
            item?.let {
                holder.binding.tvSource.text = item.name.toString()
                if (item.checked) {
                    // Records the row from the bound data, so a list that arrives with an item
                    // already checked is cleared on the next selectPosition call.
                    selectedPosition = holder.layoutPosition
                    holder.binding.tvSource.setBackgroundResource(DrawableIds.bg_shape_cloud_source_checked)
                } else {
                    holder.binding.tvSource.setBackgroundResource(DrawableIds.bg_shape_cloud_source_item)
                }
            }
        }
    }


    fun selectPosition(position: Int) {
        //缓存最后一次点击的真实位置,更新新的点击位置数据
        if (selectedPosition != position && selectedPosition != -1) {
            // If the list has shrunk below the remembered row, the old item is left alone and only
            // the new one is checked. Example: with row 3 selected, selectPosition(5) clears 3,
            // checks 5 and refreshes both with payload 2.
            if (selectedPosition < items.size) {
                val item = items[selectedPosition] as CloudSourceNameEntity
                item.checked = false
                notifyItemChanged(selectedPosition, 2)
            }
            selectedPosition = position
            (items[selectedPosition] as CloudSourceNameEntity).checked =
                true
            notifyItemChanged(selectedPosition, 2)
        } else if (selectedPosition == -1) {
            selectedPosition = position
            (items[selectedPosition] as CloudSourceNameEntity).checked =
                true
            notifyItemChanged(selectedPosition, 2)
        }
    }

    class CloudSourceViewHolder(
        parent: ViewGroup, val binding: PlayerCloudSourceItemBinding = PlayerCloudSourceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
