/*
 * Reports ad events by serializing the caller's map to JSON with Gson and posting it through the
 * API's reportAd call.
 */
package com.dorvofen.xytx.film.me.repo

import app.di.FilmApi
import com.google.gson.Gson
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseRepository

class ReportRepo @Inject constructor(private val apiService: FilmApi, private val gson:Gson) :
    BaseRepository() {

    /**
     * The response payload is typed as String.
     */
    fun reportAdEvent(reqMap: Map<String, Any>) =
        handResForResponse<String> {
            val json = gson.toJson(reqMap)
            val body = json.toRequestBody()
            apiService.reportAd(body)
        }
}
