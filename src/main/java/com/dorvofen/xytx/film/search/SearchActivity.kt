/*
 * Drives a film search screen: it loads a list of source sites, lets the user pick a site and a
 * search type, and shows the matching films. At startup initData asks SearchVM for sites, and the
 * siteStates collector picks the first site and starts the first search. After that, results flow
 * back through resultStates into searchVideoAdapter. The fields siteId, searchUrl and siteTitle
 * together hold the current source, and search() reads them. For users who are not VIP, changing
 * the source, switching to the advanced type and opening a result all go through prompt dialogs
 * that show ads first.
 */
package com.dorvofen.xytx.film.search

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppGlobals
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.SearchTypeEntity
import com.dorvofen.xytx.film.databinding.ActivitySearchBinding
import com.dorvofen.xytx.film.me.activity.LookFilmActivity
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.search.vm.SearchVM
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.dorvofen.xytx.film.widget.EdgeSpaceDecoration
import com.dorvofen.xytx.film.widget.VerticalPaddingDecoration
import com.dorvofen.xytx.film.widget.dialog.LoadingDialog
import com.dorvofen.xytx.film.widget.dialog.UnlockPromptDialog
import com.dorvofen.xytx.film.widget.dialog.VideoSelectDialog
import app.util2.Logger
import app.util2.ResultState
import dagger.hilt.android.AndroidEntryPoint
import pagestate.DefaultLoadCallback
import pagestate.ClickInterceptor
import pagestate.ClickListener
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import org.dradanix.ioliya.base.ext.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.showToast
import searchadapter.SearchVideoAdapter
import searchadapter.SourceAdapter
import searchadapter.TypeSpinnerAdapter
import searchadapter.TypeSpinnerListener

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<SearchVM, ActivitySearchBinding>() {

    /**
     * Wraps rvSearchVideo. It is shown when non-empty results arrive and hidden by
     * showSearchEmpty, and its reload listener handles the switch-source and request-film views.
     */
    private var videoLoader: ClickInterceptor? = null
    /**
     * Written only from the spinner listener. Type 2 is stored only inside the reward-ad callback.
     */
    private var selectedType: SearchTypeEntity? = null

    private var loadingDialog: LoadingDialog? = null

    private val sourceAdapter: SourceAdapter by lazy { SourceAdapter(context) }

    private val searchVideoAdapter: SearchVideoAdapter by lazy { 
        SearchVideoAdapter(context)
    }

    /**
     * Filled from the intent and from etSearch. An empty value makes search() show a toast, while
     * "-1" makes search() return silently and is never copied into the edit text.
     */
    private var keyword: String = ""
    private var filmId: String = ""

    /**
     * A value of -1 means no source is chosen yet, so search() does nothing. Every assignment
     * updates siteId, searchUrl and siteTitle together from one site item.
     */
    private var siteId: Int = -1
    private var searchUrl: String = ""
    private var siteTitle: String = ""

    /**
     * Type 2 is the one that the spinner listener gates behind a reward ad.
     */
    private val typeList = listOf(
        SearchTypeEntity(1, "普通"),
        SearchTypeEntity(2, "高级")
    )

    private val viewModel: SearchVM by viewModels()

    override fun provideViewModel() = viewModel

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                ColorIds.white
            )
        )
    }

    /**
     * Calling toString on a nullable detailLink or name yields the text "null" when the value is
     * null. filmId comes from the intent, not from the chosen result.
     */
    fun onSearchResultChosenFromItem(data: SearchResultEntity) {
        startActivity(
            Intent(this, PlayerVideoActivity::class.java).putExtras(
                bundleOf(
                    Pair("film_html_link", data.detailLink.toString()),
                    Pair("film_id", filmId),
                    Pair("film_name", data.name.toString()),
                    Pair("film_site_id", siteId.toString())
                )
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The returns in the listener below keep the two view-id branches exclusive.
        videoLoader = ClickInterceptor(binding.rvSearchVideo).apply {
            setLoadCallback(DefaultLoadCallback())
        }
        videoLoader?.setOnReloadListener(object : ClickListener {
            override fun onClick(view: View) {
                // VIP users switch source at once. Other users get an UnlockPromptDialog, and
                // switchSource runs only from the second callback passed to showRewardAd. Nothing
                // happens when the source list is empty.
                if (view.id == ViewIds.tv_switch_source) {
                    Logger.debug("onReloadListener", "切换源")
                    val sources = sourceAdapter.items
                    if (!sources.isNullOrEmpty()) {
                        if (AppGlobals.getInstance().isVip()) {
                            switchSource()
                            return
                        }
                        // Non-VIP users unlock the next source by watching a reward video
                        UnlockPromptDialog(context, "来源不易，需要观看视频即可解锁此来源",
                            { _ ->
                                showRewardAd(0, "1", {}, { _ -> switchSource() }, {}, { code, message ->
                                    Logger.debug("onReloadListener", "rewardAd error: $code $message")
                                })
                            },
                            { container -> showBannerAd(container, "9", {}, { _, _ -> }) }).show()
                    }
                    return
                }
                if (view.id == ViewIds.tv_empty_need_video) {
                    Logger.debug("onReloadListener", "求片")
                    // Passes the current keyword, which can still be "" or "-1" at this point.
                    startActivity(
                        Intent(this@SearchActivity, LookFilmActivity::class.java).putExtras(
                            bundleOf(
                                Pair("search_words", keyword)
                            )
                        )
                    )
                }
            }
        })

        keyword = intent.getStringExtra("search_keywords") ?: ""
        filmId = intent.getStringExtra("film_id") ?: ""

        // Skips both the empty value and the "-1" marker.
        if (keyword != "" && keyword != "-1") {
            binding.etSearch.setText(keyword)
        }

        val typeSpinnerAdapter = TypeSpinnerAdapter(binding.spinnerView)
        binding.spinnerView.setIsFocusable(true)

        typeSpinnerAdapter.setListener(object : TypeSpinnerListener {
            override fun onItemSelected(position: Int, data: SearchTypeEntity) {
                // For type 2, neither selectedType nor the adapter selection changes unless the
                // reward-ad callback runs. Dismissing the prompt therefore leaves the previous
                // type in place.
                if (data.type == 2) {
                    // Advanced search is unlocked by a reward video
                    UnlockPromptDialog(context, "浏览完成激励视频解锁高级搜索，全网快速搜索您想要的影片",
                        { _ ->
                            showRewardAd(1, "1", {}, { _ ->
                                Logger.debug("searchSpinnerAdapter", "searchSpinnerAdapter:" + data.name)
                                selectedType = data
                                typeSpinnerAdapter.selectItem(position)
                            }, {}, { _, _ -> })
                        },
                        { container -> showBannerAd(container, "9", {}, { _, _ -> }) }).show()
                } else {
                    selectedType = data
                    typeSpinnerAdapter.selectItem(position)
                }
            }
        })
        binding.spinnerView.setSpinnerAdapter(typeSpinnerAdapter)
        binding.spinnerView.setItems(typeList)

        binding.rvSource.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The guard keeps at most one edge decoration. Its 10dp and 5dp gaps are converted with
        // system metrics, so at density 3.0 they become 30px and 15px.
        if (binding.rvSource.itemDecorationCount == 0) {
            binding.rvSource.addItemDecoration(EdgeSpaceDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
            ))
        }
        binding.rvSource.adapter = sourceAdapter

        // Clicking the source that is already selected does nothing. The !! assumes the adapter
        // returns an item for every clicked position.
        sourceAdapter.setOnItemClickListener { _, _, position ->
            if (position != sourceAdapter.getSelectedIndex()) {
                val item = sourceAdapter.getItem(position)!!
                if (!AppGlobals.getInstance().isVip()) {
                    UnlockPromptDialog(context, "来源不易，需要观看视频即可解锁此来源",
                        { _ ->
                            showRewardAd(0, "1", {}, { _ ->
                                if (position >= 0 && position < sourceAdapter.items.size) {
                                    siteId = item.id
                                    searchUrl = item.searchUrl
                                    siteTitle = item.title
                                    sourceAdapter.setSelected(position)
                                    binding.rvSource.scrollToPosition(position)
                                    search()
                                }
                            }, {}, { code, message ->
                                Logger.debug("onReloadListener", "rewardAd error: $code $message")
                            })
                        },
                        { container -> showBannerAd(container, "8", {}, { _, _ -> }) }).show()
                    // Stops non-VIP users from falling through to the direct switch below.
                    return@setOnItemClickListener
                }
                // VIP path: this applies the same state update as the reward callback, with no
                // prompt.
                if (position >= 0 && position < sourceAdapter.items.size) {
                    siteId = item.id
                    searchUrl = item.searchUrl
                    siteTitle = item.title
                    sourceAdapter.setSelected(position)
                    binding.rvSource.scrollToPosition(position)
                    search()
                }
            }
        }

        binding.rvSearchVideo.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSearchVideo.addItemDecoration(
            VerticalPaddingDecoration(
                context,
                10,
                30,
                10
            )
        )
        binding.rvSearchVideo.adapter = searchVideoAdapter

        // ClickDebouncer is keyed by the view id. The player opens only from the dialog's first
        // callback, using the item at the clicked position.
        searchVideoAdapter.setOnItemClickListener { _, view, position ->
            if (ClickDebouncer.isClickAllowed(view.id)) {
                VideoSelectDialog(context,
                    { _ -> onSearchResultChosenFromItem(searchVideoAdapter.getItem(position)!!) },
                    { container -> showBannerAd(container, "9", {}, { _, _ -> }) }).show()
            }
        }

        // Same flow as a whole-row click, but triggered from the tv_go_player child view.
        searchVideoAdapter.setOnChildClick(ViewIds.tv_go_player) { _, view, position ->
            if (ClickDebouncer.isClickAllowed(view.id)) {
                VideoSelectDialog(context,
                    { _ -> onSearchResultChosenFromItem(searchVideoAdapter.getItem(position)!!) },
                    { container -> showBannerAd(container, "9", {}, { _, _ -> }) }).show()
            }
        }

        binding.ivBack.setOnClickListener { finish() }

        showBannerAd(binding.flBannerContainer, "8", {}, { _, _ -> })

        // An empty field is ignored here without a toast. The keyboard is hidden before the
        // request starts.
        binding.tvSearch.setDebouncedClickListener { 
            keyword = binding.etSearch.text.toString()
            if (keyword == "") return@setDebouncedClickListener
            hideKeyboard(binding.etSearch)
            search()
        }

        // Handles both the IME search action and a hardware Enter key-down. Unlike the button,
        // these paths call search() even when the text is empty, which shows the toast. Returning
        // true consumes the event, and false leaves it to default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.etSearch.text.toString()
                search()
                hideKeyboard(binding.etSearch)
                return@setOnEditorActionListener true
            }
            if (event != null && event.keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.action == android.view.KeyEvent.ACTION_DOWN) {
                keyword = binding.etSearch.text.toString()
                search()
                hideKeyboard(binding.etSearch)
                return@setOnEditorActionListener true
            }
            false
        }

        // Each site list selects index 0 and searches it. For example, with three sites the first
        // one's id, URL and title become current. An empty list only dismisses the loading dialog.
        viewModel.siteStates.collectLastWithLifecycle(lifecycle) { data ->
            if (data.size > 0) {
                sourceAdapter.setData(data)
                if (data.size > 0) {
                    siteId = data[0].id
                    searchUrl = data[0].searchUrl
                    siteTitle = data[0].title
                    sourceAdapter.getItem(0)
                    sourceAdapter.setSelected(0)
                    search()
                }
            } else {
                dismissLoading()
            }
        }

        // Every emission dismisses loading first. Null data leaves the list as it was. Non-empty
        // data shows videoLoader and sets the site title before the rows, and an empty list goes
        // to showSearchEmpty.
        viewModel.resultStates.collectWithLifecycle(lifecycle) { resultState ->
            dismissLoading()
            if (resultState?.data != null) {
                Logger.debug("searchResult", "searchResult:$resultState")
                if (resultState.data!!.size > 0) {
                    videoLoader?.show()
                    searchVideoAdapter.setSiteSelected(siteTitle)
                    searchVideoAdapter.setData(resultState.data!!)
                } else {
                    showSearchEmpty("没有搜索该影片!", DrawableIds.ic_search_not_data)
                }
            }
        }
    }

    override fun initData() {
        // Starts the chain: the sites arrive in siteStates, and that collector triggers the first
        // search.
        viewModel.getSite()
    }

    /**
     * Dismisses loading after the base handling so the dialog does not stay open on a failed
     * request.
     */
    override fun onError(event: ResultState.Failure) {
        super.onError(event)
        dismissLoading()
    }

    /**
     * Only hides videoLoader. The content and image arguments are not read here.
     */
    fun showSearchEmpty(content: String, image: Int) {
        videoLoader?.hide()
    }

    /**
     * Pushes the search bar down by the top inset. For example, with a 24px inset rlSearch gets
     * topMargin 24.
     */
    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        Logger.debug("initView", "topbar:$top")
        val layoutParams = binding.rlSearch.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = top
        binding.rlSearch.layoutParams = layoutParams
    }

    /**
     * Releases the dialog reference before the base teardown.
     */
    override fun onDestroy() {
        hideKeyboard(binding.etSearch)
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }

    fun hideKeyboard(view: View) {
        // Hides the keyboard by using the window token of the given view.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The checks run in this order: "-1" returns silently, an empty keyword shows a toast, and a
     * siteId of -1 does nothing. The loading dialog is shown before the username check, and the
     * request goes out only when a username is present, with siteId passed as text.
     */
    fun search() {
        if (keyword == "-1") return
        if (keyword == "") {
            showToast("请输入影片名称!")
            return
        }
        if (siteId != -1) {
            showLoadingDialog()
            if (AppGlobals.getInstance().getUsername() != null) {
                viewModel.searchThirdSite(searchUrl, keyword, siteId.toString())
            }
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Reuses a single dialog, updates its message when it already exists, and calls show only if
     * it is not already showing.
     */
    private fun showLoadingDialog(message: String = "加载中...") {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message)
        } else {
            loadingDialog?.setMessage(message)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    // Moves to the next source, wrapping around to the first one
    private fun switchSource() {
        // Moves forward one position and wraps to the start. With three items, selected index 0
        // goes to 1, index 2 goes to 0, and -1 (no selection) goes to 0. A list of one item shows
        // a toast and keeps the current source.
        val items = sourceAdapter.items
        if (!items.isNullOrEmpty()) {
            if (items.size <= 1) {
                showToast("没有其他可切换的源")
                return
            }
            val currentIndex = sourceAdapter.getSelectedIndex()
            val targetIndex = if (currentIndex in 0 until items.size - 1) {
                currentIndex + 1
            } else {
                0
            }
            val targetItem = items[targetIndex]
            siteId = targetItem.id
            searchUrl = targetItem.searchUrl
            siteTitle = targetItem.title
            sourceAdapter.setSelected(targetIndex)
            binding.rvSource.scrollToPosition(targetIndex)
            search()
        }
    }
}
