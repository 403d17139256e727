// Stand-in for the unserved BannerViewPager library's page adapter base (kept in the package the app's
// binding names for the banner): a RecyclerView adapter over the banner's data that binds each page.
package com.dorvofen.xytx.film.widget.banner

import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var data: List<T> = emptyList()
        internal set

    abstract fun bindData(holder: VH, item: T, position: Int)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindData(holder, data[position], position)
    }
}
