/*
 * Sends film-related requests through FilmApi and wraps most of them in handResForResponse from
 * BaseRepository. The collection, recommendation and watch-history calls turn a parameter map into
 * one JSON body with Gson. The playing-URL and film-info calls instead upload raw page HTML as a
 * multipart form, together with source fields. visitWebpage fetches a page with browser-style
 * headers and returns a Result.
 */
package com.dorvofen.xytx.film.player.repo

import app.di.FilmApi
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.dradanix.ioliya.base.core.BaseRepository

class PlayerRepo(private val api: FilmApi, private val gson: Gson) :
    BaseRepository() {

    companion object {
        /**
         * Shared by every visitWebpage call, so each page request looks like a desktop browser
         * asking for HTML, preferring Chinese.
         */
        private val headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8",
            "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8"
        )
    }

    /**
     * Params are sent as one flat JSON object.
     */
    fun collectionFilm(params: Map<String, Any>) = handResForResponse {
        api.collectionFilm(createRequestBody(gson.toJson(params)))
    }

    fun recommendFilm(params: Map<String, Any>) = handResForResponse {
        api.recommendFilm(createRequestBody(gson.toJson(params)))
    }

    fun reportWatchHistory(params: Map<String, Any>) = handResForResponse {
        api.reportWatchHistory(createRequestBody(gson.toJson(params)))
    }

    fun getPlayingUrl(url:String, html:ByteArray, sourceId:String) = run {
        // The HTML bytes go as a file part named "html" with a fixed filename and octet-stream
        // type, so the server receives them unchanged.
        val requestBody = MultipartBody.Builder()
            //设置 MultipartBody 的类型为表单（form-data）
            .setType(MultipartBody.FORM)
            //addFormDataPart("参数名", "文件名(可选)", RequestBody)
            .addFormDataPart(
                "html",
                "fileName",
                html.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("sourceId", sourceId)
            .addFormDataPart("url", url)
            .build()
        handResForResponse {
            api.getPlayingUrl(requestBody)
        }
    }

    /**
     * runCatching turns any exception thrown by fetchPage into a failed Result instead of throwing
     * it to the caller.
     */
    suspend fun visitWebpage(url:String) = runCatching {
        api.fetchPage(url, headers)
    }

    fun getFilmInfo(sourceUrl:String, html:ByteArray, sourceTitle:String, sourceId:String) = run {
        // Same form layout as getPlayingUrl, but it sends sourceUrl and sourceTitle instead of
        // url.
        val requestBody = MultipartBody.Builder()
            //设置 MultipartBody 的类型为表单（form-data）
            .setType(MultipartBody.FORM)
            //addFormDataPart("参数名", "文件名(可选)", RequestBody)
            .addFormDataPart(
                "html",
                "fileName",
                html.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("sourceId", sourceId)
            .addFormDataPart("sourceUrl", sourceUrl)
            .addFormDataPart("sourceTitle", sourceTitle)
            .build()
        handResForResponse {
            api.getFilmInfo(requestBody)
        }
    }

}
