/*
 * Shows a home tab for one page id: a banner carousel and five film grids (hot, movie, tv, variety
 * and guess). initViews reads the page id, builds the refresh controller, the banner and the
 * grids, then collects the view model's banners and films flows. loadData and each pull-to-refresh
 * call requestHomeData, which asks the view model for both banners and films. Each emission stops
 * the refresh spinner and then fills the banner or the film sections. Taps on a banner or a film
 * card open the search screen or a browser, or post a playback event.
 */
package com.dorvofen.xytx.film.home.fragment

import baseadapter.BaseAdapter
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.playback.events.AppEventHubs
import app.playback.events.PlaybackEvent
import app.refresh.RefreshListener
import app.refresh.RefreshLoadController
import app.util2.Debounce
import app.util2.Logger
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.FilmEntity
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HomeFilmsEntity
import com.dorvofen.xytx.film.databinding.FragmentOneBinding
import com.dorvofen.xytx.film.home.vm.OneVM
import com.dorvofen.xytx.film.search.SearchActivity
import com.dorvofen.xytx.film.widget.BrowserLauncher
import com.dorvofen.xytx.film.widget.GridSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import film.home.adapter.BannerAdapter
import film.home.adapter.DramaAdapter
import film.home.adapter.HotAdapter
import film.home.adapter.MeLikeAdapter
import film.home.adapter.MovieAdapter
import film.home.adapter.VarietyAdapter
import javax.inject.Inject
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class OneFragment: Hilt_OneFragment<OneVM, FragmentOneBinding>() {
    /**
     * Injected by Hilt. It is used only in onBannerClick, to post a page-index playback event.
     */
    @Inject
    lateinit var appEventHubs: AppEventHubs
    /**
     * Set from the "id" argument in initViews, or empty when that argument is missing. The same
     * value goes to both loadBanners and loadFilms.
     */
    private var pageId: String = ""
    /**
     * The adapters are lazy, so mContext is first read when initViews touches them, not when the
     * fragment is built. hotAdapter is also handed to the refresh controller.
     */
    val hotAdapter by lazy{
        HotAdapter(mContext)
    }
    val movieAdapter by lazy{
        MovieAdapter(mContext)
    }
    val tvAdapter by lazy{
        DramaAdapter(mContext)
    }
    val guessAdapter by lazy{
        MeLikeAdapter(mContext)
    }
    val varietyAdapter by lazy{
        VarietyAdapter(mContext)
    }
    companion object {
        /**
         * Stores the id under the "id" key, which is the key initViews reads. A fragment built
         * without this factory ends up with an empty pageId.
         */
        fun newInstance(id: String): OneFragment {
            val fragment = OneFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * viewModels() scopes the view model to the fragment rather than its view, so the flows
     * outlive a rebuilt view.
     */
    private val viewModel: OneVM by viewModels()

    override fun provideViewModel() = viewModel
    /**
     * Created in initViews because it needs binding, so it must not be touched before the view is inflated.
     */
    private lateinit var refreshHelper: RefreshLoadController
    /**
     * Order matters here: pageId must be read before any request, and refreshHelper must exist
     * before the collectors below, because both collectors call finishRefresh.
     */
    override fun initViews() {
        pageId = arguments?.getString("id") ?: ""
        refreshHelper = RefreshLoadController(hotAdapter, binding.refreshLayout, 12)
        binding.refreshHeader.setProgressBackgroundColorSchemeResource(ColorIds.white)
        binding.refreshHeader.setColorSchemeResources(ColorIds.color_3399ff)
        refreshHelper.resetLoadState()
        // Only a pull-to-refresh triggers a request; it reloads banners and films together.
        refreshHelper.setListener(object : RefreshListener {
            override fun onRefresh() {
                requestHomeData()
            }

            override fun onLoadMore() {
            }
        })
        // The banner follows the view lifecycle, not the fragment's. Sizes are dp values converted
        // to pixels with the system display metrics and then truncated by toInt. For example, at
        // density 2.0 the 16dp page margin becomes 32 px and each 4dp slider becomes 8 px. Pages
        // scroll over 800 ms, and the reveal width is 0 on both sides.
        binding.bannerView.registerLifecycleObserver(viewLifecycleOwner.lifecycle)
            .setAdapter(BannerAdapter(mContext, 10))
            .setPageMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,Resources.getSystem().displayMetrics).toInt())
            .setIndicatorStyle(4)
            .setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), ColorIds.red_checked_color),
                ContextCompat.getColor(requireContext(), ColorIds.red_normal_color)
            )
            .setIndicatorSliderWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,Resources.getSystem().displayMetrics).toInt())
            .setScrollDuration(800)
            .setRevealWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f,Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f,Resources.getSystem().displayMetrics).toInt())
            .setOnPageClickListener(::onBannerClick)
            .create()

        // Hot and guess use two columns, while movie, tv and variety use three. Spacing is 10dp in
        // every grid except guess, which uses 12dp.
        binding.rvHotContent.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvHotContent.addItemDecoration(GridSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,Resources.getSystem().displayMetrics).toInt(), false))
        binding.rvHotContent.adapter = hotAdapter
        // Each grid gets its own click handler, and each handler reads its item from its own
        // adapter.
        hotAdapter.setOnItemClickListener(::onHotItemClick)

        binding.rvMovieContent.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvMovieContent.addItemDecoration(GridSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,Resources.getSystem().displayMetrics).toInt(), false))
        binding.rvMovieContent.adapter = movieAdapter
        movieAdapter.setOnItemClickListener(::onMovieItemClick)

        binding.rvTvContent.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvTvContent.addItemDecoration(GridSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,Resources.getSystem().displayMetrics).toInt(), false))
        binding.rvTvContent.adapter = tvAdapter
        tvAdapter.setOnItemClickListener(::onTvItemClick)

        binding.rvVarietyShowContent.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvVarietyShowContent.addItemDecoration(GridSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,Resources.getSystem().displayMetrics).toInt(), false))
        binding.rvVarietyShowContent.adapter = varietyAdapter
        varietyAdapter.setOnItemClickListener(::onVarietyItemClick)

        binding.rvGuessMeLikeContent.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvGuessMeLikeContent.addItemDecoration(GridSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,Resources.getSystem().displayMetrics).toInt(), false))
        binding.rvGuessMeLikeContent.adapter = guessAdapter
        guessAdapter.setOnItemClickListener(::onGuessItemClick)

        // finishRefresh runs before the null checks, so the spinner stops even when the result or
        // its data is null. Since both flows call it, the first result to arrive ends the refresh.
        viewModel.banners.collectLastWithLifecycle(viewLifecycleOwner.lifecycle) { homeBannersResult ->
            Logger.instance.error("OneFragment", "homeBannersResult:${homeBannersResult?.data}")
            refreshHelper.finishRefresh()
            if (homeBannersResult == null) return@collectLastWithLifecycle
            if (homeBannersResult.data == null) return@collectLastWithLifecycle
            binding.bannerView.refreshData(homeBannersResult.data)
        }
        // A null result or null data leaves the film sections as they were. Only a present
        // HomeFilmsEntity reaches updateFilms.
        viewModel.films.collectLastWithLifecycle(viewLifecycleOwner.lifecycle) { filmsResult ->
            Logger.instance.error("OneFragment", "homeFilmsResult:${filmsResult?.data}")
            refreshHelper.finishRefresh()
            if (filmsResult == null) return@collectLastWithLifecycle
            if (filmsResult.data == null) return@collectLastWithLifecycle
            filmsResult.data?.let {
                updateFilms(it)
            }
        }
    }

    /**
     * Looks up the tapped page in the banner's own data. The safe cast skips any item that is not
     * a HomeBannerEntity. Links are matched in a fixed order: the exact "/page/100" posts a
     * PageIndex event, then anything starting with "http" opens the browser, and every other link
     * falls through to search.
     */
    private fun onBannerClick(view: View, position: Int){
        (binding.bannerView.data[position] as? HomeBannerEntity)?.let { banner ->
            val bannerTitle = banner.title
            if (banner.jumpLink == "/page/100"){
                appEventHubs.playbackEvents()
                    .post(PlaybackEvent.PageIndex("/page/100"))
                return
            }
            // startsWith("http") is also true for "https" links, so both kinds open in the
            // browser.
            if (banner.jumpLink.startsWith("https") || banner.jumpLink.startsWith("http")){
                BrowserLauncher.INSTANCE.openUrl(mContext, banner.jumpLink)
                return
            }
            // Links that are not web addresses open the search screen
            openSearch(bannerTitle, banner.id.toString())
        }
    }
    /**
     * Debounce.allow is keyed by the clicked view's id. A tap that comes too soon after an earlier
     * one with the same id does nothing.
     */
    private fun onHotItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int){
        // Ignores repeated clicks in quick succession
        if (!Debounce.allow(view.id)) return
        (hotAdapter.getItem(position) as? FilmEntity)?.let { film ->
            openSearch(film.name, film.id)
        }
    }
    private fun onTvItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        if (!Debounce.allow(view.id)) return
        (tvAdapter.getItem(position) as? FilmEntity)?.let { film ->
            openSearch(film.name, film.id)
        }
    }
    private fun onMovieItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        if (!Debounce.allow(view.id)) return
        (movieAdapter.getItem(position) as? FilmEntity)?.let { film ->
            openSearch(film.name, film.id)
        }
    }
    private fun onVarietyItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        if (!Debounce.allow(view.id)) return
        (varietyAdapter.getItem(position) as? FilmEntity)?.let { film ->
            openSearch(film.name, film.id)
        }
    }
    private fun onGuessItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        if (!Debounce.allow(view.id)) return
        (guessAdapter.getItem(position) as? FilmEntity)?.let { film ->
            openSearch(film.name, film.id)
        }
    }
    /**
     * The name goes into the "search_keywords" extra and the id into the "film_id" extra. Banner
     * taps and card taps both end here.
     */
    fun openSearch(filmName: String, filmId: String) {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtras(bundleOf(
            Pair("search_keywords", filmName),
            Pair("film_id", filmId),
        ))
        startActivity(intent)
    }

    /**
     * Loads the home data first, then places a banner ad in flBannerContainer with the id "10".
     * Both ad callbacks are empty, so this fragment does nothing with the outcome.
     */
    override fun loadData() {
        requestHomeData()
        Logger.instance.error("showBannerAd", "showBannerAd")
        showBannerAd(binding.flBannerContainer, "10", {}, { _, _ ->

        })
    }

    /**
     * Both calls send the same pageId. Their results come back separately through the banners and
     * films flows collected in initViews.
     */
    private fun requestHomeData() {
        viewModel.loadBanners(pageId)
        viewModel.loadFilms(pageId)
    }



    /**
     * A public entry point that hands the films to the private bindFilms extension.
     */
    fun updateFilms(films: HomeFilmsEntity){
        films.bindFilms()
    }

    /**
     * Every section follows the same rule. An empty tag name hides its title, grid and refresh
     * label. Otherwise the title text is set, and then a non-empty list is submitted and all three
     * views are shown. An empty list hides all three, even though the title text was already set.
     * For example, a tag of "Hot" with an empty filmList gives a hidden section titled "Hot".
     * Hiding a section does not clear its adapter, so the old items come back if the section is
     * shown again.
     */
    private fun HomeFilmsEntity.bindFilms(){
        if (this.hot.videoTagName == "") {
            binding.tvHotRecommend.visibility = View.GONE
            binding.rvHotContent.visibility = View.GONE
            binding.tvHotRecommendRefresh.visibility = View.GONE
        } else {
            binding.tvHotRecommend.text = this.hot.videoTagName
            if (this.hot.filmList.isNotEmpty()) {
                // submitList is called only for a non-empty list, so a hidden section keeps
                // whatever list its adapter last received.
                hotAdapter.submitList(this.hot.filmList)
                binding.tvHotRecommend.visibility = View.VISIBLE
                binding.rvHotContent.visibility = View.VISIBLE
                binding.tvHotRecommendRefresh.visibility = View.VISIBLE
            }
            else {
                binding.tvHotRecommend.visibility = View.GONE
                binding.rvHotContent.visibility = View.GONE
                binding.tvHotRecommendRefresh.visibility = View.GONE
            }
        }
        // The movie section follows the same rule, using its own title, grid and refresh label.
        if (this.movie.videoTagName == "") {
            binding.tvMovieRecommend.visibility = View.GONE
            binding.rvMovieContent.visibility = View.GONE
            binding.tvMovieRecommendRefresh.visibility = View.GONE
        } else {
            binding.tvMovieRecommend.text = this.movie.videoTagName
            if (this.movie.filmList.isNotEmpty()) {
                movieAdapter.submitList(this.movie.filmList)
                binding.tvMovieRecommend.visibility = View.VISIBLE
                binding.rvMovieContent.visibility = View.VISIBLE
                binding.tvMovieRecommendRefresh.visibility = View.VISIBLE
            }
            else {
                binding.tvMovieRecommend.visibility = View.GONE
                binding.rvMovieContent.visibility = View.GONE
                binding.tvMovieRecommendRefresh.visibility = View.GONE
            }
        }
        // The tv section follows the same rule. Its views use the tvTv prefix, and the grid is
        // rvTvContent.
        if (this.tv.videoTagName == "") {
            binding.tvTvRecommend.visibility = View.GONE
            binding.tvTvRefresh.visibility = View.GONE
            binding.rvTvContent.visibility = View.GONE
        } else {
            binding.tvTvRecommend.text = this.tv.videoTagName
            if (this.tv.filmList.isNotEmpty()){
                tvAdapter.submitList(this.tv.filmList)
                binding.tvTvRecommend.visibility = View.VISIBLE
                binding.tvTvRefresh.visibility = View.VISIBLE
                binding.rvTvContent.visibility = View.VISIBLE
            }
            else {
                binding.tvTvRecommend.visibility = View.GONE
                binding.tvTvRefresh.visibility = View.GONE
                binding.rvTvContent.visibility = View.GONE
            }
        }
        // The variety section follows the same rule, using its VarietyShow views.
        if (this.varietyShow.videoTagName == ""){
            binding.tvVarietyShowRecommend.visibility = View.GONE
            binding.tvVarietyShowRefresh.visibility = View.GONE
            binding.rvVarietyShowContent.visibility = View.GONE
        }
        else {
            binding.tvVarietyShowRecommend.text = this.varietyShow.videoTagName
            if (this.varietyShow.filmList.isNotEmpty()){
                varietyAdapter.submitList(this.varietyShow.filmList)
                binding.tvVarietyShowRecommend.visibility = View.VISIBLE
                binding.tvVarietyShowRefresh.visibility = View.VISIBLE
                binding.rvVarietyShowContent.visibility = View.VISIBLE
            }
            else {
                binding.tvVarietyShowRecommend.visibility = View.GONE
                binding.tvVarietyShowRefresh.visibility = View.GONE
                binding.rvVarietyShowContent.visibility = View.GONE
            }
        }
        // The guess section follows the same rule and fills the two-column, 12dp-spaced grid.
        if (this.guess.videoTagName == "") {
            binding.tvGuessMeLikeRecommend.visibility = View.GONE
            binding.tvGuessMeLikeRefresh.visibility = View.GONE
            binding.rvGuessMeLikeContent.visibility = View.GONE
        } else {
            binding.tvGuessMeLikeRecommend.text = this.guess.videoTagName
            if (this.guess.filmList.isNotEmpty()) {
                guessAdapter.submitList(this.guess.filmList)
                binding.tvGuessMeLikeRecommend.visibility = View.VISIBLE
                binding.tvGuessMeLikeRefresh.visibility = View.VISIBLE
                binding.rvGuessMeLikeContent.visibility = View.VISIBLE
            }
            else {
                binding.tvGuessMeLikeRecommend.visibility = View.GONE
                binding.tvGuessMeLikeRefresh.visibility = View.GONE
                binding.rvGuessMeLikeContent.visibility = View.GONE
            }
        }
    }

}
