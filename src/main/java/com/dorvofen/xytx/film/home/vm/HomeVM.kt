/*
 * Loads the home screen's tab list through HomeRepo and exposes it as a read-only state flow that
 * UI code can collect.
 */
package com.dorvofen.xytx.film.home.vm

import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.home.repo.HomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class HomeVM @Inject constructor(private val repo: HomeRepo) : BaseViewModel() {

    /**
     * Starts as an empty list, so collectors see no tabs until loadHomeTabInfo delivers a result.
     */
    private val homeTabInfoState= MutableStateFlow<List<HomeTabInfoEntity>>(emptyList())
    val homeTabInfo=homeTabInfoState.asStateFlow()

    fun loadHomeTabInfo() {
        launchForResult(K_LOAD_TAB, repo.tabInfo()){
            homeTabInfoState.value=it
        }
    }

    companion object {
        private const val K_LOAD_TAB="home_tab_info";
    }
}
