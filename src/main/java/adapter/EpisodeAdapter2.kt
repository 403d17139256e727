/*
 * Binds a list of episode entries into numbered cells, and highlights a cell with its own
 * background and text colour when its checked flag is set. A full bind writes both the label and
 * the highlight. A bind with payloads rewrites only the highlight and then passes on to the base
 * adapter. Both paths record the layout position of a checked row in checkedPosition.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.databinding.PlayerSelectEpisodeItemBinding
import base.BaseAdapter

/** 选集超过10个时，最后一项显示为省略号 **/
class EpisodeAdapter2(context: Context) : BaseAdapter<VideoEpisodeEntity, EpisodeAdapter2.EpisodeViewHolder>() {
    /**
     * Both colours are resolved once from the constructor's context, so every bind reuses them.
     */
    val checkedColor: Int = ContextCompat.getColor(context, ColorIds.white)
    val uncheckedColor: Int = ContextCompat.getColor(context, ColorIds.color_868686)
    /**
     * Stays -1 until a checked row is bound, and each such bind overwrites it with that row's
     * layout position.
     */
    var checkedPosition = -1

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): EpisodeViewHolder = EpisodeViewHolder(parent)

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int, entity: VideoEpisodeEntity?) {
        if (entity != null) {
            // Only lists longer than ten entries give up their last cell to the dots. With 12
            // entries, the row at itemCount - 1 shows dots at 18sp instead of its number, while
            // the other rows keep their numbers at 14sp.
            if (items.size > 10 && holder.layoutPosition == itemCount - 1) {
                holder.binding.tvEpisode.text = "\u00b7\u00b7\u00b7"
                holder.binding.tvEpisode.textSize = 18f
            } else {
                holder.binding.tvEpisode.text = entity.episode.toString()
                holder.binding.tvEpisode.textSize = 14f
            }
            if (entity.checked) {
                checkedPosition = holder.layoutPosition
                holder.binding.tvEpisode.setBackgroundResource(DrawableIds.bg_shape_episode_checked)
                holder.binding.tvEpisode.setTextColor(checkedColor)
            } else {
                holder.binding.tvEpisode.setBackgroundResource(DrawableIds.bg_shape_episode_item)
                holder.binding.tvEpisode.setTextColor(uncheckedColor)
            }
        }
    }

    /**
     * Non-empty payloads recolour the row without touching its label. Unlike SpeedAdapter, this
     * path does not return, so the base implementation still receives the same payloads.
     */
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int, entity: VideoEpisodeEntity?, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            if (entity == null) return
            if (entity.checked) {
                checkedPosition = holder.layoutPosition
                holder.binding.tvEpisode.setBackgroundResource(DrawableIds.bg_shape_episode_checked)
                holder.binding.tvEpisode.setTextColor(checkedColor)
            } else {
                holder.binding.tvEpisode.setBackgroundResource(DrawableIds.bg_shape_episode_item)
                holder.binding.tvEpisode.setTextColor(uncheckedColor)
            }
        }
        super.onBindViewHolder(holder, position, entity, payloads)
    }

    class EpisodeViewHolder(
        parent: ViewGroup,
        val binding: PlayerSelectEpisodeItemBinding =
            PlayerSelectEpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
