/*
 * Shows each film entry as a title and a cover image, which ImageLoader fetches from the entry's
 * imageUrl and fills with a grey placeholder shape meanwhile. A row whose entry is null keeps
 * whatever a previous bind left in it.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.databinding.PlayerRecommendLayoutItemBinding
import base.BaseAdapter

class RecommendAdapter(context: Context) : BaseAdapter<CategoryFilmEntity, RecommendAdapter.RecommendViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecommendViewHolder = RecommendViewHolder(parent)

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int, entity: CategoryFilmEntity?) {
        if (entity != null) {
            holder.binding.tvTitle.text = entity.name.toString()
            // context here is a member inherited from BaseAdapter, because a constructor parameter
            // without val is visible only to initializers.
            ImageLoader.getInstance()
                .loadImage(context, entity.imageUrl, holder.binding.sivFilmCover, DrawableIds.shape_e5e5e5_0dp)
        }
    }

    /**
     * The binding defaults to an inflation made with attachToParent false, so RecyclerView
     * attaches the root view itself.
     */
    class RecommendViewHolder(parent: ViewGroup,
                              val binding: PlayerRecommendLayoutItemBinding =
                                  PlayerRecommendLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
