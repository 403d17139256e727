/*
 * Shows today's progress toward an ad-free mode and lets the user watch reward ads to earn it. The
 * activity-scoped MainVM publishes the current privilege, and each non-null emission sets the
 * app-wide ad-free flag, caches the watched and total counts, and enables or greys out the button.
 * A finished reward ad reports the count through FreeDurationVM, and any emission of that VM's
 * state makes MainVM reload the privilege. A native ad is also loaded into the layout.
 */
package com.dorvofen.xytx.film.task

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.AppGlobals
import com.google.android.material.button.MaterialButton
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import com.dorvofen.xytx.film.databinding.FragmentFreeDurationBinding
import com.dorvofen.xytx.film.home.vm.MainVM
import com.dorvofen.xytx.film.task.vm.FreeDurationVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.setDebouncedClickListener

@AndroidEntryPoint
class FreeDurationTaskFragment : HiltBindingFragment<FreeDurationVM, FragmentFreeDurationBinding>() {
    /**
     * Scoped to the hosting activity, so this screen sees the same privilege state as the rest of
     * the activity.
     */
    private val mainVM by activityViewModels<MainVM>()
    private val freeDurationVM by viewModels<FreeDurationVM>()
    /**
     * These counts are cached from the latest privilege so the click handler can check the limit;
     * at 0 and 0, clicks are ignored until data arrives.
     */
    private var totalCount: Int = 0
    private var currentCount: Int = 0

    override fun initViews() {
        initViews2()
        // The button stays disabled until the first privilege decides its state.
        binding.tvGetTime.isEnabled = false
        collectLastWithLifecycle(mainVM.privilege,viewLifecycleOwner.lifecycle){currentPrivilegeEntity ->
            if (currentPrivilegeEntity == null) return@collectLastWithLifecycle
            val data = currentPrivilegeEntity.data ?: return@collectLastWithLifecycle
            //更新免广
            if (data.freeTime>0){
                AppGlobals.app.setAdFree(true)
            }else{
                AppGlobals.app.setAdFree(false)
            }
            currentCount = data.currentCount
            totalCount = data.totalCount
            binding.tvAdCount.text = "今日已看" + data.currentCount + "/" + data.totalCount
            binding.tvAdTip.text ="连续看" +data.totalCount+ "个广告可享受纯净无广模式"
            // For example, 3 of 3 watched disables the button, but 2 of 3 keeps it enabled.
            if (currentCount>=totalCount){
                //达到最大
                binding.tvGetTime.isEnabled = false
                binding.tvGetTime.text = "已激活免广告特权"
                binding.tvGetTime.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,ColorIds.gray_900))
            }else{
                binding.tvGetTime.isEnabled = true
                binding.tvGetTime.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,ColorIds.color_3399ff))
            }
        }
        collectLastWithLifecycle(provideViewModel().state, viewLifecycleOwner.lifecycle) {
            // The emitted value is ignored; any state change triggers a reload.
            mainVM.loadCurrentPrivilege()
        }
        binding.tvGetTime.setDebouncedClickListener{
            onGetTimeClick(it as MaterialButton)
        }
        //加载原生广告
        viewLifecycleOwner.lifecycleScope.launch {
            showNativeAd(binding.nativeAdView2,"11",{

            },{_,_->

            })
        }
    }

    override fun provideViewModel() = freeDurationVM

    override fun loadData() {
    }

    private fun onGetTimeClick(button: MaterialButton) {
        if (currentCount >= totalCount) return
        showRewardAd(0,"4",{
            freeDurationVM.reportAdCount()
            //处理奖励
        },{

        },{_,_->

        })
    }

    private fun initViews2() {

    }
}
