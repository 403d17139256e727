/*
 * Shows a category screen: a tab bar of up to three channels (movie, tv, variety show), three
 * horizontal filter rows (type, area, year) and a three-column, paged grid of films. loadData asks
 * the view model for channels. Each channelFlow emission rebuilds filmTypeList. Only the first
 * emission adds the tabs and starts a page-1 load. Tab selections and filter clicks store an id in
 * channelId, typeId, areaId or yearId and call reloadFilms. Refresh and load-more call loadFilms,
 * which sends those four ids with the page held by pagingHelper. Pages from filmFlow go to
 * pagingHelper, and onCompleted ends its refresh or load-more spinner by request tag.
 */
package com.dorvofen.xytx.film.category

import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.refresh.RefreshListener
import app.refresh.RefreshLoadController
import app.util2.Logger
import app.util2.ResultState
import category.adapter.CategoryFilmAdapter
import category.adapter.FilmTypeChipAdapter
import category.adapter.FilmTypeListAdapter
import category.adapter.FilmTypeSelectAdapter
import com.google.android.material.tabs.TabLayout
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.FilmTypeEntity
import com.dorvofen.xytx.film.category.vm.CategoryVM
import com.dorvofen.xytx.film.databinding.FragmentHomeCategoryBinding
import com.dorvofen.xytx.film.search.SearchActivity
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.dorvofen.xytx.film.widget.EdgeSpaceDecoration
import com.dorvofen.xytx.film.widget.GridSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import org.dradanix.ioliya.base.ext.getStatusBarHeight

@AndroidEntryPoint
class HomeCategoryFragment : HiltBaseFragment<CategoryVM, FragmentHomeCategoryBinding>() {

    /**
     * Holds the latest non-null channel emission; while it is null, applyChannelFilters does
     * nothing, so the filter rows stay empty.
     */
    private var categoryChannel: CategoryChannelEntity? = null
    private val typeAdapter by lazy { FilmTypeSelectAdapter(mContext) }
    private val areaAdapter by lazy { FilmTypeListAdapter(mContext) }
    private val yearAdapter by lazy { FilmTypeChipAdapter(mContext) }
    private val contentAdapter by lazy { CategoryFilmAdapter(mContext) }

    /**
     * Created in initViews with a page size of 12; loadFilms reads its page and pageSize, and
     * onCompleted and the refresh listener depend on it being set.
     */
    private lateinit var pagingHelper: RefreshLoadController

    /**
     * Logs every completion, then ends the matching pagination state if a view still exists.
     */
    override fun onCompleted(event: ResultState.Completed) {
        super.onCompleted(event)
        Logger.instance.error("onCompleted", event.hasError.toString())
        // Results can arrive after the view is gone; pagingHelper holds that view's
        // binding.refreshLayout, so it must not be touched without a live view.
        if (!isAdded || binding == null) return

        // Only these two tags end a spinner; any other tag is ignored here.
        when (event.tag) {
            "category_refresh" -> pagingHelper.finishRefresh()
            "category_load_more" -> pagingHelper.finishLoadMore()
        }
    }

    /**
     * Only logs the failure code; refresh and load-more state are ended through onCompleted, not
     * here.
     */
    override fun onError(event: ResultState.Failure) {
        super.onError(event)
        Logger.instance.error("onError", event.code.toString())
    }

    /**
     * Tab position N reads entry N, because tabs are added from this list in the same order.
     */
    private val filmTypeList = ArrayList<FilmTypeEntity>()
    /**
     * These four ids are sent unchanged by loadFilms; a channel switch resets the last three to
     * empty strings.
     */
    private var channelId = ""
    private var typeId = ""
    private var areaId = ""
    private var yearId = ""

    private val categoryViewModel: CategoryVM by viewModels()

    override fun provideViewModel(): CategoryVM {
        return categoryViewModel
    }

    override fun loadData() {
        loadCategories()
    }

    override fun initViews() {
        // pagingHelper must exist before setupRecyclerViews registers its listener and before any
        // page result arrives, so it is built first.
        pagingHelper = RefreshLoadController(contentAdapter, binding.refreshLayout, 12)
        adjustTabMargin()
        setupRecyclerViews()
        observeViewModel()
        // Registered before any tabs exist, so the first addTab in observeViewModel, which makes
        // TabLayout select that tab, also runs onTabSelected for position 0 and fills the filter
        // rows.
        binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Switching channel clears all three filters so the new channel starts
                    // unfiltered from page 1.
                    channelId = filmTypeList[it.position].id
                    typeId = ""
                    areaId = ""
                    yearId = ""
                    reloadFilms()

                    // Replaces the filter rows with the chosen channel's type, area and time
                    // lists.
                    applyChannelFilters(it.position)

                    // Returns the screen to the top so the new channel's filters and first page
                    // are in view.
                    binding.scrollView.smoothScrollTo(0, 0)
                }
            }
        });
    }

    private fun adjustTabMargin() {
        // 适配刘海屏、状态栏
        val statusBarHeight = mContext.getStatusBarHeight()
        (binding.tabCategory.layoutParams as LinearLayout.LayoutParams).apply {
            // The tab bar sits below the status bar plus 10dp, converted with system display
            // metrics; e.g. a 48px status bar at density 2.0 gives 48 + 20 = 68px.
            topMargin = statusBarHeight + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
            ).toInt()
            // Assigning the params back applies the changed margin to the tab bar.
            binding.tabCategory.layoutParams = this
        }
    }

    private fun observeViewModel() {
        provideViewModel().channelFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { entity ->
            entity ?: return@collectWithLifecycle

            this.categoryChannel = entity
            val movieChannel = entity.movie
            Logger.instance.error("movieChannel", "movieChannel:$movieChannel")

            // An empty tab bar marks the first emission; it is the only one that resets the ids
            // and starts a load.
            if (binding.tabCategory.tabCount == 0) {
                channelId = movieChannel.id
                // The first emission loads the movie channel, matching the first tab. The request
                // starts from page 1 with no filters.
                typeId = ""
                areaId = ""
                yearId = ""
                reloadFilms()
            }
            // Rebuilt on every emission; a channel whose id is empty gets no entry and no tab.
            filmTypeList.clear()
            if (movieChannel.id != "") filmTypeList.add(
                FilmTypeEntity(movieChannel.id, movieChannel.name)
            )
            if (entity.tv.id != "") filmTypeList.add(
                FilmTypeEntity(entity.tv.id, entity.tv.name)
            )
            if (entity.varietyShow.id != "") filmTypeList.add(
                FilmTypeEntity(entity.varietyShow.id, entity.varietyShow.name)
            )
            // Channels can be emitted again; once tabs exist, this guard stops a second
            // set from being appended.
            if (binding.tabCategory.tabCount == 0) {
                filmTypeList.forEach {
                    binding.tabCategory.addTab(binding.tabCategory.newTab().setText(it.name))
                }
            }
        }

        // Every page result is handed to pagingHelper, which fills contentAdapter.
        provideViewModel().filmFlow.collectLastWithLifecycle(viewLifecycleOwner) { pageResult ->
            pagingHelper.setListData(pageResult.data)
        }
    }

    /**
     * Positions are fixed: 0 is movie, 1 is tv, 2 is variety show; other positions do nothing.
     */
    private fun applyChannelFilters(position: Int) {
        categoryChannel?.let { entity ->
            when (position) {
                0 -> {
                    val movieChannel = entity.movie
                    if (movieChannel.id != "") {
                        // Each row is emptied before the new channel's list goes in, then scrolled
                        // back to its first item.
                        typeAdapter.submitList(null)
                        areaAdapter.submitList(null)
                        yearAdapter.submitList(null)
                        typeAdapter.submitList(movieChannel.type)
                        areaAdapter.submitList(movieChannel.area)
                        yearAdapter.submitList(movieChannel.time)
                        binding.rvType.scrollToPosition(0)
                        binding.rvArea.scrollToPosition(0)
                        binding.rvYear.scrollToPosition(0)
                    }
                }

                1 -> {
                    val tv = entity.tv
                    if (tv.id != "") {
                        typeAdapter.submitList(null)
                        areaAdapter.submitList(null)
                        yearAdapter.submitList(null)
                        typeAdapter.submitList(tv.type)
                        areaAdapter.submitList(tv.area)
                        yearAdapter.submitList(tv.time)
                        binding.rvType.scrollToPosition(0)
                        binding.rvArea.scrollToPosition(0)
                        binding.rvYear.scrollToPosition(0)
                    }
                }

                2 -> {
                    val varietyShow = entity.varietyShow
                    if (varietyShow.id != "") {
                        typeAdapter.submitList(null)
                        areaAdapter.submitList(null)
                        yearAdapter.submitList(null)
                        typeAdapter.submitList(varietyShow.type)
                        areaAdapter.submitList(varietyShow.area)
                        yearAdapter.submitList(varietyShow.time)
                        binding.rvType.scrollToPosition(0)
                        binding.rvArea.scrollToPosition(0)
                        binding.rvYear.scrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        // 刷新加载列表
        binding.refreshHeader.setProgressBackgroundColorSchemeResource(ColorIds.white)
        binding.refreshHeader.setColorSchemeResources(ColorIds.color_3399ff)

        // 设置刷新监听
        pagingHelper.setListener(object : RefreshListener {
            override fun onLoadMore() {
                loadFilms()
            }

            override fun onRefresh() {
                loadFilms()
            }
        })

        // 类型筛选适配器
        binding.rvType.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // Each filter row is a horizontal list spaced by EdgeSpaceDecoration with 10dp and 2dp
        // values converted to pixels.
        binding.rvType.addItemDecoration(EdgeSpaceDecoration(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
        ))
        binding.rvType.adapter = typeAdapter
        // If getItem returns null the stored id is unchanged, but the selection still moves and a
        // page-1 reload still runs.
        typeAdapter.setOnItemClickListener { _, _, pos ->
            typeAdapter.getItem(pos)?.let {
                typeId = it.id
            }
            typeAdapter.selectPosition(pos)

            reloadFilms()
        }

        // 地区筛选适配器
        binding.rvArea.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvArea.addItemDecoration(EdgeSpaceDecoration(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
        ))
        binding.rvArea.adapter = areaAdapter
        // Same flow as the type row, writing areaId.
        areaAdapter.setOnItemClickListener { _, _, pos ->
            areaAdapter.getItem(pos)?.let {
                areaId = it.id
            }
            areaAdapter.selectPosition(pos)

            reloadFilms()
        }

        // 年代筛选适配器
        binding.rvYear.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvYear.addItemDecoration(EdgeSpaceDecoration(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
        ))
        binding.rvYear.adapter = yearAdapter
        // Same flow as the type row, writing yearId.
        yearAdapter.setOnItemClickListener { _, _, pos ->
            yearAdapter.getItem(pos)?.let {
                yearId = it.id
            }
            yearAdapter.selectPosition(pos)

            reloadFilms()
        }

        // Results appear as a three-column grid with 10dp spacing.
        binding.rvContentVideo.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvContentVideo.addItemDecoration(GridSpacingDecoration(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            false
        ))
        binding.rvContentVideo.adapter = contentAdapter
        // Clicks are debounced per view id; an allowed click opens SearchActivity with the film's
        // name and id as extras.
        contentAdapter.setOnItemClickListener { _, view, position ->
            if (ClickDebouncer.isClickAllowed(view.id)) {
                val item = contentAdapter.getItem(position) ?: return@setOnItemClickListener
                startActivity(
                    Intent(context, SearchActivity::class.java)
                        .putExtras(bundleOf("search_keywords" to item.name, "film_id" to item.id))
                )
            }
        }
    }

    /**
     * Sends the current channel and filter ids with pagingHelper's page and size; the outcome
     * arrives through filmFlow and onCompleted.
     */
    private fun loadFilms() {
        provideViewModel().getCategoryFilm(
            pageNo = pagingHelper.page,
            pageSize = pagingHelper.pageSize,
            tabId = channelId,
            mediaClass = typeId,
            regionId = areaId,
            yearId = yearId
        )
    }

    /**
     * Each channel or filter change goes through here so the request starts again from page 1, not
     * from the page reached by load-more.
     */
    private fun reloadFilms() {
        pagingHelper.page = 1
        loadFilms()
    }

    /**
     * The response arrives through channelFlow, which builds the tabs and starts the first film
     * load.
     */
    private fun loadCategories() {
        provideViewModel().filmChannel()
    }
}
