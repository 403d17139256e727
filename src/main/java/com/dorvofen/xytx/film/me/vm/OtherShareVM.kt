/*
 * Collects form inputs into string maps, passes them or paging arguments to OtherShareRepo, and
 * hands each repo result to launchForResult with a string tag. Each callback writes the result
 * into a private MutableStateFlow, which callers read through a read-only StateFlow view. Every
 * operation has its own flow, so feedback, film requests, history, favorites, complaints and
 * version checks don't overwrite one another. Results arrive only through these flows, so UI code
 * collects them rather than getting return values.
 */
package com.dorvofen.xytx.film.me.vm

import app.util2.Logger
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class OtherShareVM @Inject constructor(
    private val repo: OtherShareRepo
) : BaseViewModel() {

    companion object{
        
    }

    /**
     * Starts empty; because StateFlow drops a value equal to the current one, two submissions
     * returning the same string emit only once.
     */
    private val feedbackResult = MutableStateFlow("")
    val feedbackResultFlow = feedbackResult.asStateFlow()
    fun submitFeedback(
        userId: String,
        productCode: String,
        channelCode: String,
        subChannelCode: String,
        subChannelName: String,
        content: String,
        contact: String
    ) {
        val map = mutableMapOf(
            "userId" to userId,
            "productCode" to productCode,
            "channelCode" to channelCode,
            "subChannelCode" to subChannelCode,
            "subChannelName" to subChannelName,
            "content" to content,
        )
        // An empty contact is left out of the map entirely rather than sent as an empty field.
        if (contact != "") {
            map["contact"] = contact
        }
        launchForResult("feedback", repo.submitFeedback(map)) { f ->
            Logger.error("submitFeedback", "result:$f")
            feedbackResult.value = f
        }
    }

    private val filmCategories = MutableStateFlow<List<HomeTabInfoEntity>>(emptyList())
    val filmCategoriesFlow = filmCategories.asStateFlow()
    /**
     * Takes no arguments; the categories list stays empty until the repo result arrives.
     */
    fun loadFilmCategories() {
        launchForResult("film_category", repo.filmCategoryInfo()) { f ->
            filmCategories.value = f
        }
    }

    private val filmInfoResult = MutableStateFlow("")
    val filmInfoResultFlow = filmInfoResult.asStateFlow()
    fun submitFilmInfo(userId: String, categoryId: String, movieName: String) {
        // The caller's categoryId is sent under the key mediaTypeId.
        val map = mutableMapOf(
            "userId" to userId,
            "mediaTypeId" to categoryId,
            "movieName" to movieName,
        )
        launchForResult("need_film", repo.submitFilmInfo(map)) { f ->
            Logger.error("submitFeedback", "result:$f")
            filmInfoResult.value = f
        }
    }

    /**
     * A timestamp of 0L with null records marks that no history has loaded yet.
     */
    private val watchHistory = MutableStateFlow(RefreshEntity(0L, null as List<WatchHistoryEntity>?))
    val watchHistoryFlow = watchHistory.asStateFlow()
    fun loadWatchHistory(userId: String, page: Int, size: Int) {
        launchForResult("watch_history", repo.watchHistory(userId, page, size)) { f ->
            Logger.error("watchHistoryList", "result:$f")
            // Stamping the current time makes each load differ from the last, so a reload with the
            // same records can still reach collectors.
            watchHistory.value = RefreshEntity(System.currentTimeMillis(), f.records)
        }
    }

    /**
     * Unlike watch history, favorites start with an empty list instead of null, paired with
     * timestamp 0L.
     */
    private val favoriteFilms = MutableStateFlow(RefreshEntity(0L, emptyList<CollectionEntity>()))
    val favoriteFilmsFlow = favoriteFilms.asStateFlow()
    fun loadFavoriteFilms(userId: String, page: Int, size: Int) {
        launchForResult("favorite_film", repo.favoriteFilms(userId, page, size)) { f ->
            Logger.error("favoriteFilm", "result:$f")
            favoriteFilms.value = RefreshEntity(System.currentTimeMillis(), f.records)
        }
    }

    private val complaintResult = MutableStateFlow("")
    val complaintResultFlow = complaintResult.asStateFlow()
    fun submitComplaint(userId: String, content: String) {
        val map = mutableMapOf(
            "userId" to userId,
            "content" to content,
        )
        launchForResult("complaint_infringe", repo.complaintInfringe(map)) { f ->
            Logger.error("complaintInfringe", "result:$f")
            complaintResult.value = f
        }
    }

    /**
     * Null until the first version check returns.
     */
    private val appVersion = MutableStateFlow<AppVersionEntity?>(null)
    val appVersionFlow = appVersion.asStateFlow()
    fun fetchAppVersion(appCode: String, channelCode: String, subChannelCode: String) {
        val map = mutableMapOf(
            "appCode" to appCode,
            "channelCode" to channelCode,
            "subChannelCode" to subChannelCode
        )
        launchForResult("me_app_update", repo.appVersion(map)) { a ->
            Logger.error("appVersion", "appVersion:$a")
            appVersion.value = a
        }
    }

}
