/*
 * Feeds a PowerSpinnerView with search types through PowerSpinnerInterface. A row tap dismisses
 * the spinner and reports position and item to the listener without touching index. Only
 * notifyItemSelected, reached through selectItem, moves index, updates the spinner's shown text,
 * rebinds rows and fires the spinner's own selection listener. setItems replaces the list and
 * clears the selection to -1.
 */
package searchadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.SearchTypeEntity
import com.dorvofen.xytx.film.databinding.SearchTypeItemBinding
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * The search type rows of the spinner. A tapped row only goes to [TypeSpinnerListener]; the row becomes the
 * spinner's selection when the caller calls [selectItem] (at once, or after a reward ad).
 */
class TypeSpinnerAdapter(override val spinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<TypeSpinnerAdapter.TypeViewHolder>(), PowerSpinnerInterface<SearchTypeEntity> {

    private val items = mutableListOf<SearchTypeEntity>()
    private var listener: TypeSpinnerListener? = null
    /**
     * Starts from whatever the spinner already holds; setItems resets it to -1.
     */
    override var index: Int = spinnerView.selectedIndex
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<SearchTypeEntity>? = null

    fun setListener(listener: TypeSpinnerListener) {
        this.listener = listener
    }

    fun selectItem(position: Int) = notifyItemSelected(position)

    override fun setItems(itemList: List<SearchTypeEntity>) {
        items.clear()
        items.addAll(itemList)
        index = -1
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        // -1 means no selection and is ignored; any other index must lie in 0 until items.size,
        // because items[index] is read below.
        if (index == -1) return
        // old may be -1, for example right after setItems; getOrNull then passes null as the
        // previous item.
        val old = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, items[index].name)
        notifyDataSetChanged()
        onSpinnerItemSelectedListener?.onItemSelected(old, items.getOrNull(old), index, items[index])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val holder = TypeViewHolder(SearchTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // Taps on a row that no longer has an adapter position are dropped rather than reading
            // a stale index.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                spinnerView.dismiss()
                listener?.onItemSelected(position, items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.binding.tvSpinnerItem.text = items[position].name
        // Only the row at index is marked; with index -1 no row is.
        holder.binding.root.isSelected = position == index
    }

    class TypeViewHolder(val binding: SearchTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
