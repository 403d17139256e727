/*
 * Lists film types in rows where at most one row is marked as selected through the checked flag on
 * its FilmTypeEntity. A full bind in bindItem writes the name and applies the selected or
 * unselected style, while selectPosition flips the flags and notifies the two affected rows with a
 * payload. Those payload rebinds reach bindPayloads, which reapplies only the style.
 * selectedPosition remembers which index to clear on the next selection.
 */
package category.adapter

import base.BaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.FilmTypeEntity
import com.dorvofen.xytx.film.databinding.CategorySelectTypeItemBinding

class FilmTypeListAdapter(context: Context) : BaseAdapter<FilmTypeEntity, RecyclerView.ViewHolder>() {

    /**
     * Set by selectPosition and by any bind of a checked item; NO_POSITION means no row is known
     * to be checked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Both colours are resolved once from the constructor context instead of on every bind.
     */
    private val selectedColor = ContextCompat.getColor(context, ColorIds.color_3399ff)
    private val unselectedColor = ContextCompat.getColor(context, ColorIds.gray_171725)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FilmTypeListViewHolder {
        return FilmTypeListViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: FilmTypeEntity?) {
        bindItem(holder as FilmTypeListViewHolder, position, item as FilmTypeEntity?)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: FilmTypeEntity?, payloads: List<Any>) {
        bindPayloads(holder as FilmTypeListViewHolder, position, item as FilmTypeEntity?, payloads)
    }

    fun selectPosition(position: Int) {
        // With a previous selection, that row is cleared before the new one is set. With none,
        // only the new row is set. A repeat of the current index falls through both branches
        // untouched.
        when {
            selectedPosition != position && selectedPosition != RecyclerView.NO_POSITION -> {
                (items[selectedPosition] as FilmTypeEntity).checked = false
                // The payload value makes RecyclerView pass a non-empty payload list to
                // bindPayloads.
                notifyItemChanged(selectedPosition, 2)

                selectedPosition = position
                (items[selectedPosition] as FilmTypeEntity).checked = true
                notifyItemChanged(position, 2)
            }

            selectedPosition == RecyclerView.NO_POSITION -> {
                selectedPosition = position
                (items[selectedPosition] as FilmTypeEntity).checked = true
                notifyItemChanged(position, 2)
            }
        }
    }

    fun bindItem(holder: FilmTypeListViewHolder, position: Int, entity: FilmTypeEntity?) {
        entity ?: return

        holder.binding.tvTypeText.text = entity.name.toString()
        if (entity.checked) {
            // Keeps selectedPosition in step with data that was checked before any selectPosition
            // call.
            selectedPosition = holder.layoutPosition
            holder.binding.tvTypeText.setBackgroundResource(DrawableIds.bg_shape_type)
            holder.binding.tvTypeText.setTextColor(selectedColor)
        } else {
            holder.binding.tvTypeText.setBackgroundResource(0)
            holder.binding.tvTypeText.setTextColor(unselectedColor)
        }
    }

    fun bindPayloads(
        holder: FilmTypeListViewHolder,
        position: Int,
        entity: FilmTypeEntity?,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind is wanted, so the work is handed to the base
        // class.
        if (payloads.isNotEmpty()) {
            entity ?: return

            if (entity.checked) {
                selectedPosition = holder.layoutPosition
                holder.binding.tvTypeText.setBackgroundResource(DrawableIds.bg_shape_type)
                holder.binding.tvTypeText.setTextColor(selectedColor)
            } else {
                holder.binding.tvTypeText.setBackgroundResource(0)
                holder.binding.tvTypeText.setTextColor(unselectedColor)
            }
        } else {
            super.onBindViewHolder(holder, position, entity, payloads)
        }
    }

    /**
     * The binding is created with attachToRoot false; its root becomes the holder's item view.
     */
    class FilmTypeListViewHolder(
        parent: ViewGroup,
        val binding: CategorySelectTypeItemBinding =
            CategorySelectTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
