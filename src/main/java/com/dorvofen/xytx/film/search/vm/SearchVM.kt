/*
 * Provides search data to the UI through two read-only state flows: the list of searchable
 * websites and the latest film search result. A third-party search goes from searchThirdSite
 * (fetch the site's search page) to gzip-compressing that page to searchFilms, which sends the
 * compressed page to the repository and publishes the returned results.
 */
package com.dorvofen.xytx.film.search.vm

import app.util2.Logger
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.WebSiteEntity
import com.dorvofen.xytx.film.search.repo.SearchRepo
import com.dorvofen.xytx.film.widget.HtmlCompressor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class SearchVM @Inject constructor(private val repo: SearchRepo) : BaseViewModel() {

    /**
     * Starts empty and is replaced as a whole with each successfully loaded website list.
     */
    private val siteState = MutableStateFlow<List<WebSiteEntity>>(emptyList())
    val siteStates = siteState.asStateFlow()

    /**
     * Stays null until the first search succeeds; each success replaces it with a new
     * RefreshEntity stamped with the current time.
     */
    private val resultState = MutableStateFlow<RefreshEntity<List<SearchResultEntity>?>?>(null)
    val resultStates = resultState.asStateFlow()

    fun getSite() {
        launchForResult("search_web_site", repo.getWebSite(), success = {
            siteState.value = it
        })
    }

    fun searchThirdSite(url: String, searchKeywords: String, siteId: String) {
        // Replaces every literal "#{title}" in the URL template with the keywords;
        // escapeReplacement keeps "$" and "\" literal, so keywords "a$1" stay "a$1".
        val searchPageUrl = Regex("#\\{title\\}").replace(url, Regex.escapeReplacement(searchKeywords))
        launchForResult("search_web_site_body", repo.getSearchWebSite(searchPageUrl), success = {
            val gzipCompress = HtmlCompressor.gzipCompress(it)
            searchFilms(searchPageUrl, gzipCompress, siteId)
        })
    }

    fun searchFilms(url: String, gzipInfo: ByteArray, siteId: String) {
        launchForResult("search_result", repo.getSearchResult(url, gzipInfo, "", siteId), success = {
            val refreshEntity = RefreshEntity<List<SearchResultEntity>?>(System.currentTimeMillis(), it)
            Logger.instance.error("searchFilms", "searchFilms SearchResult:${it}")
            resultState.value = refreshEntity
        })
    }

    companion object
}
