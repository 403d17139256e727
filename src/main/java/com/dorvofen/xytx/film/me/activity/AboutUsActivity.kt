/*
 * Shows a static about screen with a version label and two ads. The base-class hooks split the
 * work: onContextAttached turns on the title bar, initView fills the views and starts the ads, and
 * provideViewModel returns an OtherShareVM that this screen does not otherwise use.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.databinding.ActivityAboutUsBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity<OtherShareVM, ActivityAboutUsBinding>() {

    private val viewModel: OtherShareVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setTitle2("关于我们")
        // The version text is a fixed literal and is not read from the installed package.
        binding.tvAppVersion.text = "当前版本:1.0.1"
        // The coroutine is bound to the activity lifecycle, so pending ad work is cancelled when
        // the activity is destroyed; every ad callback is left empty.
        lifecycleScope.launch {
            showBannerAd(binding.bannerAdView, "10", {}, { _, _ -> })
            showNativeAd(binding.nativeAdView2, "11", {}, { _, _ -> })
        }
    }

    override fun onContextAttached() {
        super.onContextAttached()
        setNeedTitleBar(true)
    }


    override fun initData() {
    }

    override fun provideViewModel(): OtherShareVM {
        return viewModel
    }
}
