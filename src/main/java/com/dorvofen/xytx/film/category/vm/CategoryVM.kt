/*
 * Fetches category films and channel info through the repository and exposes both as state flows.
 * Film queries send paging and filter values as one map, and each result replaces the film state
 * with its records stamped by the current time.
 */
package com.dorvofen.xytx.film.category.vm

import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.category.repo.CategoryRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * 分类ViewModel
 */
@HiltViewModel
class CategoryVM @Inject constructor(
    private val repository: CategoryRepo
) : BaseViewModel() {

    fun getCategoryFilm(
        pageNo: Int,
        pageSize: Int,
        tabId: String,
        mediaClass: String,
        regionId: String,
        yearId: String
    ) {
        val params = mapOf(
            "page" to pageNo,
            "size" to pageSize,
            "tab" to tabId,
            "mediaClass" to mediaClass,
            "region" to regionId,
            "year" to yearId
        )
        // Page 1 uses the key "category_refresh" and any other page, such as 2, uses
        // "category_load_more". The fresh timestamp makes each new value differ from the last even
        // when the records match, since StateFlow drops equal values.
        launchForResult(if (pageNo == 1) "category_refresh" else "category_load_more", repository.getFilm(params)) { result ->
            mutableFilm.value = RefreshEntity(System.currentTimeMillis(), result.records)
        }
    }

    fun filmChannel() {
        launchForResult("category_channel_info", repository.getFilmChannelInfo()) { data ->
            mutableChannel.value = data
        }
    }

    /**
     * Stays null until a filmChannel result arrives.
     */
    private val mutableChannel = MutableStateFlow<CategoryChannelEntity?>(null)
    val channelFlow = mutableChannel.asStateFlow()

    val filmFlow get() = film

    /**
     * Starts at timestamp 0 with no records, before any load.
     */
    private val mutableFilm = MutableStateFlow(RefreshEntity(0L, emptyList<CategoryFilmEntity>()))
    private val film = mutableFilm.asStateFlow()

    companion object
}
