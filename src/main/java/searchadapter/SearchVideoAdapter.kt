/*
 * Binds search results to BaseQuickAdapter rows: setData replaces the list through submitList, and
 * every row shows the one site title stored by setSiteSelected. The title should therefore be set
 * before rows bind, because changing it later does not rebind rows already on screen.
 */
package searchadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseAdapter
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.databinding.SearchItemVideoBinding
import image.ImageLoader

/** The search result rows: cover, name, the source site they were found on, actors; a play button. */
class SearchVideoAdapter(context: Context) : BaseAdapter<SearchResultEntity, SearchVideoAdapter.VideoViewHolder>() {

    /**
     * Shared by all rows, not per item; empty until setSiteSelected runs.
     */
    private var siteTitle: String = ""

    /**
     * Only stores the title and notifies nothing, so bound rows keep the old text until they bind
     * again.
     */
    fun setSiteSelected(title: String) {
        siteTitle = title
    }

    fun setData(list: List<SearchResultEntity>) = submitList(list)

    fun setOnChildClick(viewId: Int, listener: OnItemChildClickListener<SearchResultEntity>) =
        addOnItemChildClickListener(viewId, listener)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(SearchItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A null item leaves the holder untouched, so a recycled row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int, item: SearchResultEntity?) {
        if (item == null) return
        holder.binding.tvVideoTitle.text = item.name
        ImageLoader.getInstance().loadImage(context, item.imgUrl, holder.binding.ivCoverImage, DrawableIds.shape_e5e5e5_0dp)
        holder.binding.tvVideoSubTitle.text = siteTitle
        holder.binding.tvVideoSub2Title.text = item.filmInfo.actors
    }

    class VideoViewHolder(val binding: SearchItemVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
