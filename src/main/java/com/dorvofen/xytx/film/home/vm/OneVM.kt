/*
 * Loads a home tab's banners and film list by tab id through OneRepo and publishes each as a
 * timestamped RefreshEntity in its own state flow, which stays null until the first result
 * arrives.
 */
package com.dorvofen.xytx.film.home.vm

import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HomeFilmsEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.home.repo.OneRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class OneVM @Inject constructor(private val repo: OneRepo):BaseViewModel() {

    /**
     * The inner list is nullable too, so a delivered result can still carry no banners, while a
     * null outer value means nothing has loaded yet.
     */
    private val bannersState= MutableStateFlow<RefreshEntity<List<HomeBannerEntity>?>?>(null)
    val banners=bannersState.asStateFlow()

    private val filmsState= MutableStateFlow<RefreshEntity<HomeFilmsEntity>?>(null)
    val films=filmsState.asStateFlow()

    fun loadFilms(id:String) {
        launchForResult(K_LOAD_TAB, repo.homeFilms(id)){
            filmsState.value=RefreshEntity<HomeFilmsEntity>(time = System.currentTimeMillis(), data = it)
        }
    }

    fun loadBanners(id:String) {
        launchForResult(K_LOAD_TAB, repo.banners(id)){
            bannersState.value=RefreshEntity<List<HomeBannerEntity>?>(time = System.currentTimeMillis(), data = it)
        }
    }

    companion object {
        private const val K_LOAD_TAB="home_tab_info";
    }
}
