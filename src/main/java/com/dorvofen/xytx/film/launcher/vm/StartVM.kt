/*
 * Runs the app's start-up sequence. initApp sends device and client details, saves the returned
 * token and time in MMKV, and then either calls initUserAndAdvert or, when the token is empty,
 * publishes the response on initAppFlow. initUserAndAdvert starts the user-info, advert and
 * front-matter requests together on the IO dispatcher. It then reads the results in a fixed order:
 * user, risk flag, front matter, advert. Observers see the outcome on three StateFlows:
 * refreshFlow when there is no user or a risk stop, advertFlow for the advert result, and
 * initAppFlow for an empty token.
 */
package com.dorvofen.xytx.film.launcher.vm

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.FrontMatterEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.launcher.FrontMatterState
import com.dorvofen.xytx.film.launcher.repo.StartRepo
import app.di.AppGlobals
import app.di.DeviceInfo2
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseViewModel
import app.util2.Logger
import app.util2.MmkvStore

@HiltViewModel
class StartVM @Inject constructor(private val repo: StartRepo, val gson: Gson) : BaseViewModel() {
    private val mutableInitApp = MutableStateFlow<InitAppEntity?>(null)
    val initAppFlow = mutableInitApp.asStateFlow()
    private val mutableAdvert = MutableStateFlow<AdvertInfoEntity?>(null)
    val advertFlow = mutableAdvert.asStateFlow()
    private val mutableFrontMatter = MutableStateFlow<FrontMatterEntity?>(FrontMatterEntity())
    private val frontMatterFlow = mutableFrontMatter.asStateFlow()
    /**
     * Holds a timestamp together with a code. The code is 1 when no usable user came back, and
     * otherwise the nonzero riskFlag. The timestamp separates postings that carry the same code.
     */
    private val mutableRefresh = MutableStateFlow<RefreshEntity<Int?>?>(null)
    val refreshFlow = mutableRefresh.asStateFlow()

    fun initApp(deviceCode: String, phoneName: String?, brandName: String, androidOs: String, androidVersion: String, smDeviceId: String) {
        // clientOs takes phoneName and falls back to brandName only when phoneName is null. The
        // channel, app and version values are fixed.
        val map = mapOf("deviceCode" to deviceCode,
                        "channelCode" to "21",
                        "subChannelCode" to "21104",
                        "clientOs" to (phoneName ?: brandName),
                        "androidOs" to androidOs,
                        "androidVersion" to androidVersion,
                        "versionCode" to 101,
                        "versionName" to "1.0.1",
                        "appCode" to "1002",
                        "appName" to "特狗APP",
                        "clientModel" to Build.MODEL,
                        "smDeviceId" to smDeviceId)
        launchForResult("launcher_init_app", repo.initApp(map)) { res ->
            MmkvStore.put("token_timestamp", res.time.toLong())
            MmkvStore.put("APP_TOKEN", res.token)
            Logger.error("LauncherActivity", "LauncherActivity step：6" + res)
            // initAppFlow is set only in this branch, so a non-empty token leaves it null and
            // hands control to initUserAndAdvert instead.
            if (res.token.isNotEmpty()) {
                initUserAndAdvert()
            } else mutableInitApp.value = res
        }
    }

    /**
     * Copies the seven values now held in DeviceInfo2 into the MMKV keys that the risk branch
     * below clears. It is called only after DeviceInfo2 has been filled from the advert response.
     */
    private fun storeAdIds() {
        MmkvStore.put("TAKU_APP_ID", DeviceInfo2.channel)
        MmkvStore.put("TAKU_APP_KEY", DeviceInfo2.imei)
        MmkvStore.put("SPLASH_AD_PLACEMENT_ID", DeviceInfo2.androidId)
        MmkvStore.put("BANNER_AD_PLACEMENT_ID", DeviceInfo2.oaid)
        MmkvStore.put("NATIVE_AD_PLACEMENT_ID", DeviceInfo2.appVersion)
        MmkvStore.put("INSERT_AD_PLACEMENT_ID", DeviceInfo2.userId)
        MmkvStore.put("REWARD_AD_PLACEMENT_ID", DeviceInfo2.token)
    }


    /**
     * 并行请求用户信息、广告配置和前置素材，再依次处理结果
     */
    fun initUserAndAdvert() {
        viewModelScope.launch(Dispatchers.IO) {
            // All three async blocks start before any await, so the requests overlap. Each await
            // is wrapped in runCatching, so an exception thrown by await is read as null.
            val userDef = async { awaitObjectOrNull("tag_user_info", repo.fetchUserInfo()) }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 1)

            val advertDef = async { awaitObjectOrNull("launcher_init_advert", repo.initAdvert("1002")) }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 2)

            val accFrontMatterParms = mapOf("subChannelCode" to "21104")
            val matterDef = async { awaitObjectOrNull("front_matter", repo.frontMatter(accFrontMatterParms)) }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 3)

            // ---- 等待结果：先处理用户信息 ----
            val user = runCatching {userDef.await()}.getOrNull()
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 4 + "--" + user)
            // A null user or an empty userId posts code 1 and returns before front matter or
            // advert results are read.
            if (user == null || user.userId.isEmpty()) {
                mutableRefresh.value = RefreshEntity<Int?>(System.currentTimeMillis(), 1)
                Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 5)
                return@launch
            }

            // 更新全局用户缓存
            AppGlobals.getApp().saveUser(user)

            // 缓存 mmkv
            MmkvStore.put("user_id", user.userId)
            MmkvStore.put("user_name", user.userName)
            MmkvStore.put("nick_name", user.nickname)
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 6)

            // ---- 风控校验 ----
            if (user.riskFlag != 0) {
                Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 7)
                // 清空广告 ID
                MmkvStore.put("TAKU_APP_ID", "")
                MmkvStore.put("TAKU_APP_KEY", "")
                MmkvStore.put("SPLASH_AD_PLACEMENT_ID", "")
                MmkvStore.put("BANNER_AD_PLACEMENT_ID", "")
                MmkvStore.put("NATIVE_AD_PLACEMENT_ID", "")
                MmkvStore.put("INSERT_AD_PLACEMENT_ID", "")
                MmkvStore.put("REWARD_AD_PLACEMENT_ID", "")

                mutableRefresh.value = RefreshEntity(System.currentTimeMillis(), user.riskFlag)
                return@launch
            }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 8)


            // ---- 应用远程配置 ---
            val matter = runCatching {matterDef.await()}.getOrNull()
            if (matter != null) {
                FrontMatterState.applyRemoteConfig(
                    matter.count,
                    matter.days,
                    matter.rounds,
                    matter.listImg,
                    gson
                )
            } else {
                Logger.error("initUserAndAdvert", "frontMatter null")
                FrontMatterState.fallbackFinishIfNeverInitialized()
            }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 11)

            val info = runCatching {advertDef.await()}.getOrNull()

            // ---- 结果校验与处理 ----
            if (info == null || info.appId.isEmpty()) {
                Logger.error("StartVM", "initAdvert failed or empty → gotoPage")
                mutableAdvert.value = AdvertInfoEntity()
                return@launch
            }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 12)

            // 更新全局广告信息
            DeviceInfo2.setChannel(info.appId)
            DeviceInfo2.setImei(info.appKey)
            DeviceInfo2.setAndroidId(info.adConfig.splashId)
            DeviceInfo2.setOaid(info.adConfig.bannerId)
            DeviceInfo2.setAppVersion(info.adConfig.nativeId)
            DeviceInfo2.setUserId(info.adConfig.intercalate)
            DeviceInfo2.setToken(info.adConfig.rewardId)
            DeviceInfo2.setDeviceId(info.adConfig.intercalateTime)

            // storeAdIds runs only when the stored TAKU_APP_ID differs from the new channel. For
            // example, "" left by a risk stop and a non-empty appId triggers a rewrite. The same
            // appId as before skips the rewrite, even if the placement ids changed.
            val spId = MmkvStore.getValue("TAKU_APP_ID", "") as String
            if (spId != DeviceInfo2.channel) {
                storeAdIds()
            }
            Logger.error("initUserAndAdvert", "initUserAndAdvert:" + 12)

            // This is posted last, after DeviceInfo2 and MMKV are updated, so anything that reacts
            // to this emission reads the new ad values.
            mutableAdvert.value = info
        }
    }
}
