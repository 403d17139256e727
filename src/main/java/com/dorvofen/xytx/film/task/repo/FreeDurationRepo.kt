package com.dorvofen.xytx.film.task.repo

import app.di.FilmApi
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseRepository

class FreeDurationRepo @Inject constructor(private val api: FilmApi,private val gson: Gson) :
    BaseRepository() {

    // Emits the response data on code 200 (or an empty instance when data is null), otherwise an error result
    fun reportTaskLookAd(params: Map<String, String>) = handResForResponse<CurrentPrivilegeEntity> {
        // The map is serialized to a single JSON object string and sent as the request body, not
        // as form fields.
        val json = gson.toJson(params)

        api.reportTaskLookAd(json.toRequestBody())
    }
}
