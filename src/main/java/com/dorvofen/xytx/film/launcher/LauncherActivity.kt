/*
 * Runs the launch screen. On a first launch it shows an agreement dialog and stores a flag, then
 * calls initApplication. initApplication watches three StartVM flows and picks one of two init
 * calls from the stored request day and the token's age. The advert flow sets up the ad SDK and a
 * splash ad. Every ad outcome, empty result or error leads to gotoPage, which runs only once and
 * opens either the front-matter page or MainActivity. onCreate starts two IO coroutines that
 * complete the device-info and box-id deferreds, and requestInfo waits on them for at most 3000 ms
 * before falling back to default values.
 */
package com.dorvofen.xytx.film.launcher

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.DeviceInfoEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.databinding.ActivityLauncherBinding
import com.dorvofen.xytx.film.launcher.vm.StartVM
import com.dorvofen.xytx.film.widget.DeviceInfo
import com.dorvofen.xytx.film.widget.dialog.FirstLauncherDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import me.jessyan.autosize.internal.CancelAdapt
import app.di.AppGlobals
import app.di.DeviceInfo2
import app.util2.Logger
import app.util2.MmkvStore
import app.util2.ResultState.Completed
import app.util2.ResultState.Failure
import ads.core.AdManager
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

/**
 * 启动 Activity
 * 负责应用启动时的初始化逻辑,包括设备信息收集、AD SDK 初始化等
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity<StartVM, ActivityLauncherBinding>(), CancelAdapt {

    /** 日志标签 */
    private val TAG = "LauncherActivity"
    
    // 获取Hilt注入的ViewModel
    val viewModel: StartVM by viewModels()
    /**
     * Returns the same StartVM instance whose flows initApplication collects, so the base class
     * and this screen share one view model.
     */
    override fun provideViewModel() = viewModel
    
    /** 设备信息实体 */
    private var deviceInfo: DeviceInfoEntity? = null
    
    /** 设备盒子ID */
    private var boxId = ""
    
    /** 异步获取设备信息的Deferred */
    private val deviceInfoDeferred = CompletableDeferred<DeviceInfoEntity>()
    
    /** 异步获取BoxId的Deferred */
    private val boxIdDeferred = CompletableDeferred<String>()
    
    /** 是否已经跳转到下一页 */
    private var hasNavigated = false

    /**
     * 初始化视图
     * - 检查是否首次启动,显示隐私协议弹窗
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 非首次启动直接初始化应用
        val first = MmkvStore.getInt("app_first_launcher", 0)
        Logger.error("initView", "first:" + first)
        // Only the default 0, meaning the key was never written, shows the dialog; any other
        // stored value counts as a returning user.
        if (first != 0) {
            initApplication()//初始化应用
            return
        }
        //显示首次启动用户协议弹窗
        val dialog = FirstLauncherDialog()
        // The exit listener finishes without writing the flag, so the dialog appears again on the
        // next launch.
        dialog.setFragmentManager(supportFragmentManager)
            .setOnEnterListener { enterDialog, _ ->
                // 同意协议后记录状态并初始化应用
                enterDialog?.dismiss()
                // The flag is written before initApplication, so later launches skip the dialog
                // whatever happens to this one.
                MmkvStore.putInt("app_first_launcher", 1)
                initApplication()
            }
            .setOnExitListener { finish() }
            .showSafely()
    }

    override fun initData() {
    }

    /**
     * 初始化广告 SDK 并展示开屏广告
     */
    private fun initUserAndAdvert() {
        Logger.error("LauncherActivity","initUserAndAdvert:13 TAKU_APP_ID:" + DeviceInfo2.instance.channel)

        // initialize runs only while the shared AdManager is not yet initialized, but a splash ad
        // is requested every time. Both the show and the failure callbacks call gotoPage, so the
        // screen moves on as soon as the splash appears or fails.
        val adManager = AdManager.instance
        // 只在未初始化时才调用
        if (!adManager.isInitialized) {
            Logger.error(
                "LauncherActivity",
                "initUserAndAdvert:14 TAKU_APP_ID:" + DeviceInfo2.instance.channel
            )
            adManager.initialize(
                AppGlobals.getApp(),
                DeviceInfo2.instance.channel,
                DeviceInfo2.instance.imei
            ) // SDK 初始化
        }
        // 显示开屏广告
        showSplashAd(
            binding.splashAdContainer,
            type = 1,          // 广告场景码
            adScene = "1",
            onAdShow = { gotoPage() },
            onAdFailed = { type, msg ->
                gotoPage()
            }
        )

        Logger.error(
            "LauncherActivity",
            "initUserAndAdvert:14 TAKU_APP_ID:" + DeviceInfo2.instance.channel
        )
    }

    /**
     * 跳转到下一页面
     * 防重复跳转,根据前贴状态选择目标页面
     */
    private fun gotoPage() {
        // Many paths can call this: splash shown, splash failed, empty token, empty appId, a non-1
        // risk flag and onError. The flag makes only the first call navigate. For example, if
        // onError has already navigated, a later splash failure returns here.
        if (hasNavigated) return
        hasNavigated = true
        
        // 检查是否跳过前贴
        val shouldSkip = FrontMatterState.shouldSkipFrontMatter()
        Logger.error(
            TAG,
            "gotoPage: skipFrontMatter=${shouldSkip}, rounds=${FrontMatterState.getRounds()}, days=${FrontMatterState.getDay()}, count=${FrontMatterState.getAdsCount()}"
        )
        
        // FrontMatterState alone picks the target page. Both branches reach finish, so the
        // launcher is removed and Back cannot return to it.
        if (shouldSkip) {
            //不显示前贴直接进入主页面
            val intent = Intent(this@LauncherActivity, MainActivity::class.java)
            startActivity(intent)
        } else {
             //显示前贴
            val intent = Intent(this, FrontMatterActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * 初始化应用
     * - 观察初始化、刷新和广告信息流
     * - 根据当日请求状态和 token 有效期请求接口
     */
    private fun initApplication() {
        // 设备信息和盒子 ID 已在 onCreate 中异步收集
        // 观察初始化应用流
        viewModel.initAppFlow.collectLastWithLifecycle(lifecycle, onEach = { data: InitAppEntity? ->
            if (data != null) {
                Logger.error(TAG, "initResult:" + data.token.isNotEmpty())
                // A non-empty token does not navigate here; moving on is left to the refresh and
                // advert flows.
                if (data.token.isEmpty()) {
                    // token 为空直接跳转
                    gotoPage()
                }
            }
        })

        // 观察刷新token流
        viewModel.refreshFlow.collectWithLifecycle(lifecycle, onEach = { data: RefreshEntity<Int?>? ->
            if (data != null && data.data == 1) {
                // A risk value of 1 opens MainActivity directly. It bypasses gotoPage, so
                // hasNavigated is not set and the front-matter check is skipped.
                Logger.error(TAG, "riskUse:" + data.data)
                val intent = Intent(this@LauncherActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else if (data != null) {
                // Any other risk flag: no ads (StartVM has wiped the ids), on to the next page.
                gotoPage()
            }
        })
        // 观察广告信息流
        viewModel.advertFlow.collectLastWithLifecycle(lifecycle, onEach = { data: AdvertInfoEntity? ->
            Logger.error(TAG, "appId:" + data?.appId)
            data?.appId?.let {
                // An empty appId skips ads and goes on to the next page, as StartVM's log says.
                if (it.isNotEmpty()) {
                    // The isFinishing check stops the ad SDK and splash from starting after this
                    // screen has already begun closing.
                    if (!isFinishing) {
                        //初始化广告
                        initUserAndAdvert()
                    }
                } else {
                    Logger.error(TAG, "appId:12222222222222222222222")
                    // Only an empty appId navigates here; null data or a null appId does nothing
                    // in this collector.
                    gotoPage()
                }
            }
        })



        //获取token
        val mToken = AppGlobals.getApp().token
        // All collectors are registered above before any request starts, so results from the
        // requests below reach them.
        Logger.error(TAG, "token:" + mToken.isNotEmpty())

        // 如果当日没有请求过初始化接口，先进行请求
        if (!hasRequestedToday()) {
            // Decision order: if no successful init is recorded for today, run the full request.
            // If one is recorded and the token is under seven days old, run the lighter init.
            // Otherwise run the full request. For example, with yesterday's day stored,
            // requestInfo runs whatever the token is.
            requestInfo()
            return
        }

        // 当日已请求过：token 未过期则直接请求初始化接口
        if (mToken.isNotEmpty()) {
            val isToken = isTokenExpired()
            Logger.error(TAG, "LauncherActivity isToken：$isToken")
            if (!isToken) {
                Logger.error(TAG, "LauncherActivity step：1")
                //请求初始化接口
                requestAppInit()
                return
            }
        }
        // token 为空或已过期，重新请求
        Logger.error(TAG, "LauncherActivity step：2")
        requestInfo()
    }

    /**
     * 非首次进入(7天内)请求初始化接口
     */
    private fun requestAppInit() {
        // The lighter path sends no device fields; it relies on state StartVM already holds.
        viewModel.initUserAndAdvert()
    }

    /**
     * 请求信息
     * - 等待设备信息和盒子ID收集完成(最多 3 秒)
     * - 记录初始化参数
     * - 调用初始化接口
     */
    private fun requestInfo() {
        lifecycleScope.launch {
            // 获取异步收集的设备信息
            val info = withTimeoutOrNull(3000.milliseconds) { 
                // One timeout covers both awaits together. If either value is not ready within
                // 3000 ms, the whole pair falls back to DeviceInfo.buildEntity() and the cached
                // box id, or an empty string when none is cached.
                deviceInfoDeferred.await() to boxIdDeferred.await()
            } ?: (DeviceInfo.buildEntity() to
                (MmkvStore.getString(DeviceInfo2.instance.deviceIdKey, "") ?: ""))
            
            // initApp uses the destructured pair; the values from the getters are only logged.
            val (deviceInfo, bId) = info
            val dInfo = getDeviceInfo()
            val bInfo = getBoxId()
            Logger.error(
                TAG,
                "LauncherActivity step：5 --deviceInfo:" + dInfo + "--boxId:" + bInfo
            )
            viewModel.initApp(
                //用户唯一id
                deviceInfo.uniqueCode,
                //设备型号
                deviceInfo.marketName,
                //设备品牌
                deviceInfo.brandName,
                //设备系统
                deviceInfo.osName,
                //设备系统版本号
                Build.VERSION.RELEASE,
                // 盒子IMEI
                bId
            )
        }
    }

    /**
     * 保存请求日期到MMKV
     * 用于判断当日是否已请求过初始化接口
     */
    private fun saveRequestDay() {
        // Called only from onCompleted after a successful launcher_init_app request, so a failed
        // request leaves the old day in place.
        MmkvStore.putString("KEY_LAST_REQUEST_DAY", getTodayDate())
    }

    /**
     * 获取当前日期
     * @return 格式为yyyyMMdd的日期字符串
     */
    private fun getTodayDate(): String {
        // Produces an eight-digit local day string, so "today" changes at local midnight.
        // Comparison is by plain string equality.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * 判断当日是否请求过
     * @return true表示当日已请求过,false表示未请求
     */
    private fun hasRequestedToday(): Boolean {
        val lastDay = MmkvStore.getString("KEY_LAST_REQUEST_DAY", "")
        // On a fresh install the empty default never equals a formatted date, so the first run
        // counts as not requested.
        return lastDay == getTodayDate()
    }


    override fun onError(e: Failure) {
        super.onError(e)
        Logger.error(TAG,"onError："+e.code+":"+e.message)
        // Any failure reported by the base class moves on, so a failed request does not leave the
        // launch screen stuck.
        gotoPage()
    }
    
    override fun onCompleted(e: Completed) {
        super.onCompleted(e)
        // 初始化接口请求成功,保存请求日期
        if(e.tag.equals("launcher_init_app")){
            if(!e.hasError){
                saveRequestDay()
            }
        }
    }

    /**
     * Activity创建时的回调
     * - 检查是否为任务根Activity
     * - 加载Logo图标
     * - 异步收集设备信息和盒子ID
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 不是任务根Activity且由桌面图标启动时直接关闭
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    Logger.error("isTaskRoot", "onCreate:close")
                    finish() //finish()之后该活动会继续执行,所以要加return
                    return
                }
            }
        }
        //加载图标
        val resId = resources.getIdentifier("ic_tgapp", "mipmap", packageName)
        // getIdentifier returns 0 when the mipmap does not exist; in that case the logo is left
        // unchanged.
        if (resId != 0) {
            binding.ivLogo.setImageResource(resId)
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Exceptions from uniqueCode are caught and replaced with buildEntity(), so the
            // deferred always completes with a value.
            val deviceResult = runCatching {
                DeviceInfo.uniqueCode()
            }
            deviceResult.exceptionOrNull()?.let { error ->
                Logger.error(TAG, "uniqueCode failed: ${error.message}")
            }
            val deviceInfo = deviceResult.getOrElse { DeviceInfo.buildEntity() }
            setDeviceInfo(deviceInfo)
            deviceInfoDeferred.complete(deviceInfo)
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // If a request already succeeded today, the cached id is used without fetching.
            // Otherwise a fetch is tried with a 3000 ms limit, where a timeout gives null and then
            // an empty string. Both branches complete the deferred.
            var boxId = MmkvStore.getString(DeviceInfo2.instance.deviceIdKey, "") ?: ""
            val requestedToday = hasRequestedToday()
            if (requestedToday) {
                setBoxId(boxId)
                boxIdDeferred.complete(boxId)
            } else {
                val fetchResult = runCatching {
                    withTimeoutOrNull(3000.milliseconds) {
                        DeviceInfo.fetchBoxId(this@LauncherActivity)
                    }
                }
                val fetchedBoxId = fetchResult.getOrNull().orEmpty()
                // Only a non-blank fetched id replaces the cached one; a blank or failed fetch
                // keeps the old value, which may itself be empty.
                if (fetchedBoxId.isNotBlank()) {
                    MmkvStore.putString(DeviceInfo2.instance.deviceIdKey, fetchedBoxId)
                    boxId = fetchedBoxId
                } else {
                    Logger.error(
                        TAG,
                        "getSMInfo failed, keep cached boxId=${boxId.isNotBlank()}"
                    )
                }
                setBoxId(boxId)
                boxIdDeferred.complete(boxId)
            }
        }
    }
    
    /**
     * 检查token是否已过期
     * @return true表示已过期,false表示未过期
     */
    private fun isTokenExpired(): Boolean {
        // The default 0 means no timestamp was ever saved, which counts as expired. Otherwise the
        // token expires once 604800000 ms, or seven days, have passed. For example, a token saved
        // six days ago has 518400000 ms elapsed, so it is not expired.
        val savedAt = MmkvStore.getLong("token_timestamp", 0L)
        Logger.error(TAG,"savedAt:"+savedAt)
        // 从未保存过
        if (savedAt <= 0L) return true
        val nowAt = System.currentTimeMillis()
        //验证是否超过7天
        return nowAt - savedAt >= 604800000L
    }
    /**
     * 获取/设置设备盒子
     */
    fun setBoxId(boxId: String) {
        // Set from the onCreate IO coroutine just before the matching deferred completes.
        this.boxId = boxId
    }
    fun getBoxId(): String? {
        return boxId
    }
    /**
     * 获取/设置设备信息
     */
    fun setDeviceInfo(deviceInfo: DeviceInfoEntity?) {
        // Set from the onCreate IO coroutine after uniqueCode or its buildEntity fallback has
        // produced a value.
        this.deviceInfo = deviceInfo
    }
    fun getDeviceInfo(): DeviceInfoEntity? {
        return deviceInfo
    }
    /**
     * 获取标签
     */
    fun getTag(): String = TAG

    override fun onDestroy() {
        // Adds nothing beyond the base class; the lifecycle-bound collectors and lifecycleScope
        // coroutines are tied to this activity's lifecycle.
        super.onDestroy()
    }
}
