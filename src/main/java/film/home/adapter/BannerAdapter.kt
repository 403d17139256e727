/*
 * Builds banner pages whose image view gets rounded corners when the holder is created, then loads
 * each banner's image URL into it on bind. The radius is converted from dp once per created holder
 * rather than per bind, so recycled holders keep their shape.
 */
package film.home.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.databinding.HomeBannerLayoutBinding
import com.dorvofen.xytx.film.widget.banner.BaseBannerAdapter
import image.ImageLoader

/**
 * Home banner pages: each shows the banner's image with corners rounded by [radiusDp].
 */
class BannerAdapter(val context: Context, private val radiusDp: Int) :
    BaseBannerAdapter<HomeBannerEntity, BannerAdapter.ItemHolder>() {

    class ItemHolder(val binding: HomeBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = HomeBannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 needs pages that fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * For example, radiusDp 8 on a screen of density 2.75 gives 22 px.
         */
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), parent.resources.displayMetrics
        )
        /**
         * withCornerSize returns a new model with all four corners set, so it has to be assigned
         * back.
         */
        binding.sivBannerImage.shapeAppearanceModel =
            binding.sivBannerImage.shapeAppearanceModel.withCornerSize(radius)
        return ItemHolder(binding)
    }

    override fun bindData(holder: ItemHolder, item: HomeBannerEntity, position: Int) {
        // Uses the adapter's context, not the holder view's.
        ImageLoader.instance.load(
            context, item.imageUrl,
            holder.binding.sivBannerImage, defaultPlaceHolder = DrawableIds.shape_e5e5e5_0dp
        )
    }
}
