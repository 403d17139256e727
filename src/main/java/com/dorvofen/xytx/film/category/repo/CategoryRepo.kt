package com.dorvofen.xytx.film.category.repo

import app.di.FilmApi
import app.util2.Logger
import com.google.gson.Gson
import org.dradanix.ioliya.base.core.BaseRepository

class CategoryRepo(
    private val api: FilmApi,
    private val gson: Gson
) : BaseRepository() {

    /**
     * 获取电影频道信息
     */
    fun getFilmChannelInfo() = handResForResponse { api.getFilmChannelInfo() }

    /**
     * 获取电影
     * @param map 请求参数，序列化为 JSON 后作为请求体
     */
    fun getFilm(map: Map<String, Any>) = run {
        // Serialized and logged when called, before the flow is collected
        val json = gson.toJson(map)
        Logger.e("getFilm", "params:$json")
        // The body uses the same JSON string that was logged, so the log shows exactly what is
        // sent.
        handResForResponse { api.getFilm(toRequestBody(json)) }
    }
}
