/*
 * Lets the user request a film by name and category and send it through OtherShareVM after an ad
 * step. initData asks the view model to load categories; their flow fills the spinner, and the
 * spinner's selection sets selectedFilmType. On submit, the name and type are checked, then an
 * AdUnlockDialog runs showRewardAd, whose callback passes the user id, type and name to
 * submitFilmInfo. A filmInfoResultFlow value of "1" shows a toast and closes the screen.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.film.adapter.CategorySpinnerAdapter
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.databinding.ActivityLookFilmBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.dialog.AdUnlockDialog
import app.di.AppGlobals
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.toast

@AndroidEntryPoint
class LookFilmActivity :
    Hilt_LookFilmActivity<OtherShareVM, ActivityLookFilmBinding>() {
    /**
     * Stays empty until a spinner item is picked, and an empty value blocks submission.
     */
    var selectedFilmType = ""

    /**
     * Scoped to this activity's own store, so each provideViewModel call returns the same
     * instance.
     */
    val viewModelLazy: Lazy<OtherShareVM> = ViewModelLazy(
        OtherShareVM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun initView(savedInstanceState: Bundle?) {
        setTitle2("求片")
        val searchKey = intent.getStringExtra("search_words") ?: ""
        // The extra may hold the literal text "null"; that and an empty value both leave the name
        // field blank.
        if (searchKey != "null" && searchKey != "") {
            binding.etFilmName.setText(searchKey)
        }

        binding.spinnerView.setSpinnerAdapter(CategorySpinnerAdapter(Objects.requireNonNull(binding.spinnerView)))
        binding.spinnerView.setOnSpinnerItemSelectedListener<HomeTabInfoEntity> { oldIndex: Int, oldItem: HomeTabInfoEntity?, newIndex: Int, newItem: HomeTabInfoEntity ->
            selectedFilmType = newItem.id
        }

        // The spinner's items are replaced with each list emitted after loadFilmCategories runs in
        // initData.
        collectLastWithLifecycle(provideViewModel().filmCategoriesFlow, lifecycle) { tabInfo: List<HomeTabInfoEntity?> ->
            binding.spinnerView.setItems(tabInfo)
        }
        collectLastWithLifecycle(provideViewModel().filmInfoResultFlow, lifecycle) { result: String ->
            if (result == "1") {
                this.toast("已收到该影片信息!")
                finish()
            }
        }

        binding.tvSubmitFilmInfo.setDebouncedClickListener {
            val filmName = binding.etFilmName.text.toString()
            // The name is not trimmed, so a name of only spaces passes this check.
            if (filmName == "") {
                this.toast("请填写影片名称!")
                return@setDebouncedClickListener
            }
            if (selectedFilmType == "") {
                this.toast("请选择影片类型!")
                return@setDebouncedClickListener
            }
            AdUnlockDialog(context,
                onContinueCallback = {
                    showRewardAd(1, "1", {}, {
                        val info = AppGlobals.app.userInfo
                        // Without user info nothing is submitted and no message is shown.
                        if (info != null) {
                            provideViewModel().submitFilmInfo(
                                info.userId, selectedFilmType, filmName
                            )
                        }
                    }, { }, { _, _ -> })
                },
                onFragmentCallback = { fl ->
                    showBannerAd(fl, "9", {}, { _, _ -> })
                }).show()
        }
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, ColorIds.gray_200))
    }


    override fun onContextAttached() {
        super.onContextAttached()
        setNeedTitleBar(true)
    }

    override fun initData() {
        provideViewModel().loadFilmCategories()
    }

    override fun provideViewModel(): OtherShareVM {
        return viewModelLazy.value
    }

}
