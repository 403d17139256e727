/*
 * Exposes the current user info and a page of watch history as read-only state flows. Each flow is
 * filled by a tagged repository request run through launchForResult. Both flows start at null
 * until a result arrives.
 */
package com.dorvofen.xytx.film.me.vm

import app.di.AppGlobals
import app.util2.MmkvStore
import app.util2.Logger
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class MeVM @Inject constructor(private val repo: OtherShareRepo) : BaseViewModel() {
    private val userInfoMutable = MutableStateFlow<UserInfo?>(null)
    val userInfo = userInfoMutable.asStateFlow()

    fun fetchUserInfo() {
        launchForResult("tag_user_info", repo.userInfo) {
            // An empty userId counts as no user, so nothing is saved or published and the flow
            // keeps its previous value.
            if (it.userId != "") {
                AppGlobals.app.saveUserInfo(it)
                MmkvStore.putString("user_id", it.userId)
                MmkvStore.putString("user_name", it.userName)
                MmkvStore.putString("nick_name", it.nickname)
                userInfoMutable.value = it
            }
        }
    }

    private val watchHistoryMutable = MutableStateFlow<RefreshEntity<List<WatchHistoryEntity>>?>(null)
    val watchHistory = watchHistoryMutable.asStateFlow()
    fun loadWatchHistory(userId: String, page: Int, size: Int) {
        launchForResult("watch_history", repo.watchHistory(userId, page, size)) {
            Logger.instance.error("watchHistoryList", "result:$it")
            // Each load replaces the earlier value instead of appending pages, and the records are
            // paired with the current time in milliseconds.
            watchHistoryMutable.value = RefreshEntity(System.currentTimeMillis(), it.records)
        }
    }

}
