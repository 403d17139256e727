/*
 * Shows playback speed options, colouring the chosen one orange and the rest white. Each
 * PlayerSpeedEntity carries a checked flag. selectPosition moves that flag from the previous row
 * to the new one and notifies both with payload 2. That notification goes through the
 * payload-aware onBindViewHolder to bindPayloads, so only the text colour is redrawn. Both bind
 * paths write the position of any checked row back into selectedPosition.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity
import com.dorvofen.xytx.film.databinding.PlayerLandSpeedAdapterBinding
import base.BaseAdapter

class PlaybackSpeedAdapter(context: Context): BaseAdapter<Any, RecyclerView.ViewHolder>(){

    /**
     * -1 marks that nothing has been selected or bound as checked yet.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Any?) {
        bindSpeed(holder as PlaybackSpeedAdapter.PlaybackSpeedViewHolder,position,t as PlayerSpeedEntity?)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PlaybackSpeedViewHolder(parent)

    /** Submits the list, then runs commitCallback (the list is in place at once). */
    fun submitList(list: List<Any>?, commitCallback: Runnable?) { submitList(list); commitCallback?.run() }

    /**
     * The full bind sets the label and the colour. Both branches set a colour because a recycled
     * holder still carries the previous row's colour.
     */
    fun bindSpeed(holder: PlaybackSpeedViewHolder, position: Int, item: PlayerSpeedEntity?) {
        item?.apply {
            holder.binding.tvSpeedText.text = speedText.toString()
            if(checked){
                selectedPosition = holder.layoutPosition
                holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.orange))
            }else{
                holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.white))
            }
        }
    }

    fun bindPayloads(
        holder: PlaybackSpeedAdapter.PlaybackSpeedViewHolder,
        position: Int,
        item: PlayerSpeedEntity?,
        payloads: List<Any>
    ) {
        // The payload bind repeats the colour logic but leaves the label text as it is. With no
        // payloads, the base class does a full bind.
        if(payloads.isNotEmpty()){
            item?.apply {
                if (checked){
                    selectedPosition = holder.layoutPosition
                    holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.orange))
                }else{
                    holder.binding.tvSpeedText.setTextColor(ContextCompat.getColor(context, ColorIds.white))
                }
            }
        }else{
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        t: Any?,
        payloads: List<Any>
    ) {
        bindPayloads(holder as PlaybackSpeedViewHolder,position,t as PlayerSpeedEntity?,payloads)
    }

    fun selectPosition(position: Int) {
        // After a first choice, the old row is cleared before the new one is set. Example: with
        // row 1 selected, selectPosition(3) unchecks 1, checks 3 and refreshes rows 1 and 3.
        if(selectedPosition != position && selectedPosition != -1){
            //非首次 需要变色
            val item = items[selectedPosition] as PlayerSpeedEntity
            item.checked = false
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = position
            (items[selectedPosition] as PlayerSpeedEntity).checked = true
            notifyItemChanged(selectedPosition, 2)
        }else if(selectedPosition == -1){
            selectedPosition = position
            (items[selectedPosition] as PlayerSpeedEntity).checked = true
            notifyItemChanged(position, 2)
        }
    }

    class PlaybackSpeedViewHolder(
        parent: ViewGroup,
        val binding: PlayerLandSpeedAdapterBinding = PlayerLandSpeedAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) : RecyclerView.ViewHolder(binding.root)
}
