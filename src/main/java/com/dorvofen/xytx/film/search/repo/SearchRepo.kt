/*
 * Wraps FilmApi calls in cold flows that emit Result2 values. getSearchResult uploads a page's
 * HTML as a multipart form with the source id and search URL. getSearchResult and getWebSite map a
 * response code of 200 to Success with the data list, using an empty list when the data is null,
 * and any other code to Error. getSearchWebSite fetches a page through handResString with the
 * shared browser-like headers.
 */
package com.dorvofen.xytx.film.search.repo

import app.di.FilmApi
import app.json.Result2
import app.util2.Logger
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.WebSiteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.dradanix.ioliya.base.core.BaseRepository

class SearchRepo(private val api: FilmApi, private val gson: Gson) :
    BaseRepository() {

    companion object {
        // Browser-like request headers sent when fetching a search site's page
        private val headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                    "(KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8",
            "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8"
        )
    }

    fun getSearchResult(
        searchUrl: String,
        html: ByteArray,
        fileName: String,
        sourceId: String
    ): Flow<Result2<List<SearchResultEntity>>> {
        // The body is built as soon as the method is called, but no request is sent until the
        // returned flow is collected.
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "html", "fileName",
                html.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("sourceId", sourceId)
            .addFormDataPart("searchUrl", searchUrl)
            .build()
        return flow {
            val response = api.searchResult(body)
            Logger.error("handResForResponse", "code=${response.code}, msg=${response.msg}")
            if (response.code == 200) {
                val datas = response.data ?: listOf()
                emit(Result2.Success(datas))
            } else {
                // If an error response has a null msg, msg!! throws inside the flow, so the
                // collector gets an exception instead of an Error value.
                emit(Result2.Error(response.code, response.msg!!))
            }
        }
    }

    /**
     * Uses the same code check and null-to-empty handling as getSearchResult, but the request has
     * no body.
     */
    fun getWebSite(): Flow<Result2<List<WebSiteEntity>>> {
        return flow {
            val response = api.webSite()
            Logger.error("handResForResponse", "code=${response.code}, msg=${response.msg}")
            if (response.code == 200) {
                val datas = response.data ?: listOf()
                emit(Result2.Success(datas))
            } else {
                emit(Result2.Error(response.code, response.msg!!))
            }
        }
    }

    fun getSearchWebSite(url: String): Flow<Result2<String>> {
        return handResString{ api.searchWebSite(url, headers) }
    }
}
