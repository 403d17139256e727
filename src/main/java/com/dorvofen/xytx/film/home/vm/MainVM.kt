/*
 * Holds account-level state for the main screen: the app version check, accumulated watch time and
 * current privilege, each kept in a private mutable state flow behind a read-only view. Every load
 * method passes a repo call to launchForResult and writes the delivered value into its flow.
 * addWatchTime chains into loadLookTime when the returned value is positive, and loadLookTime
 * hands the new total to WatchTimeManager2.
 */
package com.dorvofen.xytx.film.home.vm

import app.playback.events.AppEventHubs
import app.util2.Logger
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.home.repo.MainRepo
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class MainVM @Inject constructor(
    private val repo: MainRepo,
    private val appEventHubs: AppEventHubs,
) : BaseViewModel() {

    private val appVersionState = MutableStateFlow<AppVersionEntity?>(null)
    val appVersion = appVersionState.asStateFlow()

    /**
     * 获取当前时间数量
     */
    private val lookTimeState = MutableStateFlow<Long>(0L)
    val lookTime = lookTimeState.asStateFlow()

    /**
     * 当前特权
     */
    private val privilegeState = MutableStateFlow<RefreshEntity<CurrentPrivilegeEntity>?>(null)
    val privilege = privilegeState.asStateFlow()

    /**
     * The time argument goes into the params map as an Int; a returned value above 0 reloads the
     * watch time, while 0 or less leaves lookTime as it was.
     */
    fun addWatchTime(adCode: String, adBehavior: String, time: Int) {
        val params = mapOf(
            "adCode" to adCode,
            "adBehavior" to adBehavior,
            "time" to time
        )
        launchForResult("addWatchTime", repo.addWatchTime(params)) { r ->
            Logger.instance.error("addWatchTime", "getLookTime:$r")
            if (r > 0 ){
                loadLookTime()
            }
        }
    }

    fun loadCurrentPrivilege() {
        launchForResult(K_PRIVILEGE, repo.getCurrentPrivilege()) {
            // The timestamp in RefreshEntity separates each result from the previous one, so
            // collectors get a fresh emission even when the privilege itself is unchanged.
            privilegeState.value = RefreshEntity(System.currentTimeMillis(), it)
        }
    }

    fun loadLookTime() {
        launchForResult(K_WATCH_TIME, repo.lookVideoTime()) { r ->
            lookTimeState.value = r
            Logger.instance.error("getLookTime", "getLookTime:$r")
            // Runs after lookTime is updated on every successful load, including loads triggered
            // by addWatchTime.
            WatchTimeManager2.startBonus(r)
        }
    }

    fun loadAppVersion(appCode: String, channelCode: String, subChannelCode: String) {
        val params = mapOf(
            "appCode" to appCode,
            "channelCode" to channelCode,
            "subChannelCode" to subChannelCode
        )
        launchForResult("appVersion", repo.checkVersion(params)) { r ->
            Logger.instance.error("appVersion", "appVersion:$r")
            appVersionState.value = r
        }
    }

    companion object {
        private const val K_WATCH_TIME = "lookVideoTime"
        private const val K_PRIVILEGE = "currentPrivilege"
    }
}
