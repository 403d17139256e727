/*
 * Gates entry to MainActivity behind rewarded ads, using the count, image list and finish flag
 * stored by FrontMatterState. initView either forwards at once when the flag says finished, or
 * shows the first image and opens a RewardAdDialog. Each tap runs loadRewardAd, whose reward
 * callback advances viewedCount, rotates the image and, after the last ad, closes the round.
 * initView must fill imageUrls before any reward arrives.
 */
package com.dorvofen.xytx.film.launcher

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import image.ImageLoader
import app.util2.Logger
import app.util2.MmkvStore
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.databinding.ActivityFrontMatterBinding
import com.dorvofen.xytx.film.launcher.vm.LauncherViewModel
import com.dorvofen.xytx.film.widget.dialog.RewardAdDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dradanix.ioliya.base.ext.showToast
import org.dradanix.ioliya.base.ext.toast

@AndroidEntryPoint
class FrontMatterActivity : Hilt_FrontMatterActivity<LauncherViewModel, ActivityFrontMatterBinding>() {

    private val logTag = "FrontMatterActivity"
    /**
     * Counts rewards for this activity instance only; it is not saved, so a recreated activity
     * starts again at zero.
     */
    private var viewedCount = 0
    /**
     * Stays empty when the stored JSON is blank or cannot be parsed, which also turns off image
     * rotation.
     */
    private var imageUrls: List<String> = emptyList()
    @Inject
    lateinit var gson: Gson
    private var rewardDialog: RewardAdDialog? = null

    val viewModel: LauncherViewModel by viewModels()
    override fun provideViewModel() = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        val count = FrontMatterState.getAdsCount()
        val bgJson = FrontMatterState.getImagesJson()
        val rounds = FrontMatterState.getRounds()
        val days = FrontMatterState.getDay()
        Logger.error(logTag, "count=$count, rounds=$rounds, days=$days, images=$bgJson")
        // Depends only on the stored finish flag, so a finished round never shows this screen.
        val shouldSkip = FrontMatterState.shouldSkipFrontMatter()
        Logger.error(logTag, "gotoPage: skipFrontMatter=$shouldSkip, rounds=${FrontMatterState.getRounds()}, days=${FrontMatterState.getDay()}, count=${FrontMatterState.getAdsCount()}")
        if (shouldSkip) {
            Logger.error(logTag, "all rounds finished -> MainActivity")
            startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
            finish()
            return
        }
        if (bgJson.isNotEmpty()) {
            val type = object : TypeToken<List<String>>() {}.type
            // Malformed JSON, or JSON that decodes to null, becomes an empty list instead of
            // failing startup.
            imageUrls = try {
                gson.fromJson<List<String>>(bgJson, type) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            Logger.error("FrontMatterActivity", "list:${imageUrls}")
            if (imageUrls.isNotEmpty()) {
                ImageLoader.getInstance().load(
                    context,
                    imageUrls[0],
                    binding.ivFrontImage,
                    defaultPlaceHolder = DrawableIds.shape_e5e5e5_0dp
                )
            }
        }
        // Ads are required only when at least one ad is configured and an image exists; for
        // example, count=3 with an empty list goes straight to MainActivity.
        if (count > 0 && imageUrls.isNotEmpty()) {
            showToast(context, "看${count}次激励广告免费体验APP")
            rewardDialog = RewardAdDialog(
                content = "为维持免费运营，我们引入了部分广告来分担运营成本，观看广告可永久免费使用，感谢您的理解与支持!",
                totalAdCount = count,
                context = context
            ) { watchBtn ->
                loadRewardAd(count, watchBtn)
            }.apply { show() }
        } else {
            // Sets the finish flag without touching rounds, so later launches skip this screen
            // until FrontMatterState clears the flag.
            MmkvStore.putInt("front_ads_finish", 1)
            startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
            finish()
        }
    }

    override fun initData() {

    }

    /**
     * Runs on each dialog tap, with the count read in initView as the target.
     */
    private fun loadRewardAd(totalAdCount: Int, watchBtn: MaterialButton) {
        showRewardAd(
            0,
            adScene = "2",
            onAdShow = {        },
            onAdReward = {
                viewedCount++
                if (viewedCount >= totalAdCount) {
                    // Uses up one stored round and recomputes the finish flag before leaving.
                    FrontMatterState.onRoundFinished()
                    startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
                    finish()
                } else {
                    watchBtn.text = "${viewedCount}/${totalAdCount} 观看"
                    if (imageUrls.isNotEmpty()) {
                        // Cycles images by reward number; with 3 images, the 4th reward shows
                        // index 1.
                        val idx = viewedCount % imageUrls.size
                        ImageLoader.getInstance().load(
                            context,
                            imageUrls[idx],
                            binding.ivFrontImage,
                            defaultPlaceHolder = DrawableIds.shape_e5e5e5_0dp
                        )
                    }
                }
            },
            onAdDismiss = {},
            onAdFailed = { placement, desc ->
                toast(this, "广告加载失败请重试!")
            }
        )
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        rewardDialog?.dismiss()
        super.onDestroy()
    }
}
