/*
 * Reports a rewarded-ad view to the repository using fixed ad parameters. It publishes the result
 * handed to its callback as observable state, stamped with the time it arrived.
 */
package com.dorvofen.xytx.film.task.vm

import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.task.repo.FreeDurationRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class FreeDurationVM @Inject constructor(private val repo: FreeDurationRepo) :
    BaseViewModel() {
    /**
     * Starts as null, so observers can tell that no report has come back yet.
     */
    private val mutableState = MutableStateFlow<RefreshEntity<CurrentPrivilegeEntity>?>(null)
    val state: StateFlow<RefreshEntity<CurrentPrivilegeEntity>?> = mutableState.asStateFlow()

    fun reportAdCount(){
        val map = mapOf(
            "adCode" to "1002",
            "adBehavior" to "reward",
        )
        launchForResult("", repo.reportTaskLookAd(map)) {
            // The current-time stamp lets observers tell this result apart from an earlier one
            // with the same payload.
            mutableState.value = RefreshEntity(
                System.currentTimeMillis(),it
            )
        }
    }
}
