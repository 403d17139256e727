/*
 * Application class that holds process-wide session state: user info, token, the ad-disabled flag
 * and the privilege flag. onCreate first registers itself in AppGlobals and then restores the
 * token from MmkvStore. When a stored TAKU_APP_ID is non-empty, it copies the stored ad values
 * into DeviceInfo2 and defers ad SDK setup to the main looper. It then registers the activity
 * tracker and initializes UMConfigure. AppGlobals.app must be set before initAds and
 * UMConfigure.init run, because both read it.
 */
package com.dorvofen.xytx.film.app

import ads.core.AdManager
import android.os.Handler
import android.os.Looper
import app.di.ActivityTracker
import app.di.ApplicationBase
import app.di.AppGlobals
import app.di.DeviceInfo2
import app.util2.Logger
import app.util2.MmkvStore
import com.dorvofen.xytx.film.bean.UserInfo
import com.umeng.commonsdk.UMConfigure
import org.dradanix.ioliya.base.ext.cachedStatusBarHeight

class XYFilmApp : ApplicationBase() {
    /**
     * Renames the JVM getter to currentUserInfo; otherwise the getter would be getUserInfo() and
     * would clash with the explicit getUserInfo() function below.
     */
    @get:JvmName("currentUserInfo")
    var userInfo: UserInfo? = null
    var adDisabled = false
    var appToken = ""
        private set
    val lifecycleCallbacks = ActivityTracker()
    private var privilegeActive = false

    val token: String get() = appToken

    fun getUserInfo(): UserInfo? = userInfo

    fun saveUserInfo(info: UserInfo?) {
        userInfo = info
    }

    fun saveUser(user: UserInfo?) = saveUserInfo(user)

    fun setAdFree(free: Boolean) {
        adDisabled = free
    }

    fun activityTracker(): ActivityTracker = lifecycleCallbacks

    /** Set from the privilege state (MainActivity): active once currentCount reaches totalCount. */
    fun setPrivilegeActive(active: Boolean) {
        privilegeActive = active
    }

    fun isVip(): Boolean = privilegeActive

    fun getUsername(): String = AppGlobals.username

    override fun onCreate() {
        super.onCreate()
        Logger.error("XYFilmApp","XYFilmApp:XYFilmApp")
        cachedStatusBarHeight = 1
        AppGlobals.app = this
        // The as String casts here and below throw ClassCastException if a stored value is not a
        // String.
        appToken = MmkvStore.getValue("APP_TOKEN", "") as String

        val takuAppId = MmkvStore.getValue("TAKU_APP_ID", "") as String
        if (takuAppId != "") {
            DeviceInfo2.setChannel(takuAppId)
            DeviceInfo2.setImei(MmkvStore.getValue("TAKU_APP_KEY", "") as String)
            DeviceInfo2.setAndroidId(MmkvStore.getValue("SPLASH_AD_PLACEMENT_ID", "") as String)
            runInitOnMainThread()
        }


        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        //友盟SDK初始化，预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "21")
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(
            AppGlobals.app.applicationContext,
            "YOUR_UMENG_APPKEY",
            "21",
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )

    }

    fun runInitOnMainThread() {
        // onCreate already runs on the main thread, so posting only defers initAds until after
        // onCreate has returned.
        Handler(Looper.getMainLooper()).post {
            initAds()
        }
    }

    companion object {
        private fun initAds() {

            // BaseAdFragment uses the same guard, so the splash ad is loaded only when
            // initialization happens on this path.
            if (!AdManager.isInitialized) {
                AdManager.instance.initialize(AppGlobals.app, DeviceInfo2.channel, DeviceInfo2.imei)

                AdManager.loadSplash()
            }
        }

    }
}
