/*
 * Shows a feedback screen with a title bar and a gray background, loads a banner ad and a native
 * ad, and sends the typed suggestion and contact text through the view model. initData collects
 * the view model's feedback result flow before wiring the submit button. When that flow emits "1",
 * the screen shows a toast and closes itself.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.di.AppGlobals
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.databinding.ActivityFeedbackBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.showToast

@AndroidEntryPoint
class FeedbackActivity: Hilt_FeedbackActivity<OtherShareVM, ActivityFeedbackBinding>() {

    private val viewModel by viewModels<OtherShareVM>()

    override fun onContextAttached() {
        super.onContextAttached()
        setNeedTitleBar(true)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                ColorIds.gray_200
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle2("意见反馈")
    }

    override fun initData() {
        // Each ad loads in its own coroutine, so a slow banner load does not hold back the native
        // ad or the rest of initData.
        lifecycleScope.launch {
            showBannerAd(binding.bannerAdView, "10", {}, { _, _ -> })
        }
        lifecycleScope.launch {
            showNativeAd(binding.nativeAdView, "11", {}, { _, _ -> })
        }
        // Only the value "1" triggers a reaction; any other result leaves the screen open, so the
        // user can submit again.
        provideViewModel().feedbackResultFlow.collectLastWithLifecycle(lifecycle) {
            if (it == "1") {
                showToast("已收到反馈")
                finish()
            }
        }
        binding.tvSubmitFeedback.setDebouncedClickListener {
            val suggestionContent = binding.etSuggestionContent.text.toString()
            val address = binding.etAddress.text.toString()

            // Only an exactly empty string is rejected; text made only of spaces still gets
            // submitted.
            if (suggestionContent != "") {
                // With no user info set, nothing is submitted and no toast is shown.
                AppGlobals.app.userInfo?.let {
                    provideViewModel().submitFeedback(
                        userId = it.userId,
                        productCode = "1002",
                        channelCode = "21",
                        subChannelCode = "21104",
                        subChannelName = "21104",
                        content = suggestionContent,
                        contact = address
                    )

                }

            } else {
                showToast("请详细叙述您所要反馈的问题!")
            }

        }
    }

    override fun provideViewModel(): OtherShareVM {
        return viewModel
    }
}
