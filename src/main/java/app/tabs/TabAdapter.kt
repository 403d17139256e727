/*
 * Shows a row of tabs in which each item's checked flag picks its icon and text color, and
 * selectedPosition holds the checked index, or -1 for none. selectTab moves the flag and rebinds
 * only the old and new rows with a payload, which updates just the icon and color. A full bind
 * also sets the name and, for a checked item, records that row as selected.
 */
package app.tabs

import com.chad.library.adapter4.BaseQuickAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvofen.xytx.film.bean.TabInfoEntity
import com.dorvofen.xytx.film.databinding.AdapterTabItemBinding

class TabAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * tabIndex must be a valid index into items. With tab 0 selected, selectTab(2) unchecks item
     * 0, checks item 2 and rebinds both rows with payload 1; selecting the current tab again does
     * nothing.
     */
    fun selectTab(tabIndex: Int) {
        if (selectedPosition == tabIndex) {
            return
        }

        selectedPosition.run {
            if (this != -1) {
                (items[this] as TabInfoEntity).checked = false
                notifyItemChanged(this, 1)
            }
        }

        selectedPosition = tabIndex
        (items[selectedPosition] as TabInfoEntity).checked = true
        notifyItemChanged(selectedPosition, 1)
    }

    private var selectedPosition: Int = -1

    class TabViewHolder(
        parent: ViewGroup,
        val binding: AdapterTabItemBinding = AdapterTabItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TabViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        onBindTab(holder as TabViewHolder, position, item as TabInfoEntity?)
    }


    fun onBindTab(
        holder: TabViewHolder, position: Int, item: TabInfoEntity?
    ) {
        item?.run {
            holder.binding.tvTabName.text = this.tabName
            if (item.checked) {
                // Takes the selection from the data, so a list submitted with a tab already
                // checked is tracked once that row is bound.
                selectedPosition = holder.layoutPosition
                holder.binding.ivTab.setImageResource(item.checkedIcon)
                holder.binding.tvTabName.setTextColor(item.checkedTabTextColor)
            } else {
                holder.binding.ivTab.setImageResource(item.unCheckedIcon)
                holder.binding.tvTabName.setTextColor(item.unCheckedTabTextColor)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: List<Any>
    ) {
        // Any payload takes the lighter path below, which leaves the tab name unchanged.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
        } else {
            holder as TabViewHolder
            item?.run {
                item as TabInfoEntity
                if (item.checked) {
                    selectedPosition = holder.layoutPosition
                    holder.binding.ivTab.setImageResource(item.checkedIcon)
                    holder.binding.tvTabName.setTextColor(item.checkedTabTextColor)
                } else {
                    holder.binding.ivTab.setImageResource(item.unCheckedIcon)
                    holder.binding.tvTabName.setTextColor(item.unCheckedTabTextColor)
                }
            }
        }
    }
}
