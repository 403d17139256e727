/*
 * Keeps the selection inside the items themselves. Each site's checked flag marks it selected,
 * setSelected rewrites every flag and rebinds all rows, and binding turns the flag into white text
 * on the ColorIds highlight fill or grey ColorIds text on a transparent background.
 */
package searchadapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.BaseAdapter
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.WebSiteEntity
import com.dorvofen.xytx.film.databinding.SearchSiteSourceItemBinding

/** The row of source sites; one is selected (its `checked` flag) and drawn highlighted. */
class SourceAdapter(context: Context) : BaseAdapter<WebSiteEntity, SourceAdapter.SourceViewHolder>() {

    fun setData(list: List<WebSiteEntity>) = submitList(list)

    /**
     * Scans for the first checked item; gives -1 when none is checked or the list is empty, and
     * the lowest index if several were checked.
     */
    fun getSelectedIndex(): Int = items.indexOfFirst { it.checked }

    fun setSelected(position: Int) {
        // Exactly one flag becomes true when position is in range; an out-of-range position such
        // as -1 clears all of them.
        items.forEachIndexed { i, site -> site.checked = i == position }
        // Full rebind, because both the previously selected row and the new one change colour.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SourceViewHolder =
        SourceViewHolder(SearchSiteSourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SourceViewHolder, position: Int, item: WebSiteEntity?) {
        if (item == null) return
        holder.binding.tvSite.text = item.title
        holder.binding.tvSite.isSelected = item.checked
        holder.binding.tvSite.setTextColor(if (item.checked) Color.WHITE else ContextCompat.getColor(context, ColorIds.color_707070))
        holder.binding.tvSite.setBackgroundColor(if (item.checked) ContextCompat.getColor(context, ColorIds.color_3399ff) else Color.TRANSPARENT)
    }

    class SourceViewHolder(val binding: SearchSiteSourceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
