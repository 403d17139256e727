/*
 * Wraps each FilmApi call in handResForResponse from BaseRepository; the four map-taking methods
 * first turn their map into a JSON request body with Gson.
 */
package com.dorvofen.xytx.film.me.repo

import app.di.FilmApi
import com.google.gson.Gson
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseRepository

/**
 * 我的页面仓库：用户信息、观看历史、收藏、反馈、求片、投诉、版本检查。
 * One per application (AppComponent id 7), shared by MeVM and OtherShareVM.
 */
class OtherShareRepo @Inject constructor(private val api: FilmApi, private val gson: Gson) : BaseRepository() {

    /**
     * A custom getter, so each read calls handResForResponse again; nothing is cached here.
     */
    val userInfo get() = handResForResponse({ api.getUserInfo() })

    /**
     * userId, page and size are passed to the API unchanged.
     */
    fun watchHistory(userId: String, page: Int, size: Int) =
        handResForResponse({ api.playHistory(userId, page, size) })

    fun favoriteFilms(userId: String, page: Int, size: Int) =
        handResForResponse({ api.favorite(userId, page, size) })

    fun filmCategoryInfo() = handResForResponse({ api.tabInfo() })

    fun submitFeedback(map: Map<String, Any>) =
        handResForResponse({ api.feedback(toRequestBody(gson.toJson(map))) })

    fun submitFilmInfo(map: Map<String, Any>) =
        handResForResponse({ api.videoRequest(toRequestBody(gson.toJson(map))) })

    fun complaintInfringe(map: Map<String, Any>) =
        handResForResponse({ api.complaint(toRequestBody(gson.toJson(map))) })

    /**
     * Sends its map as a JSON body, built the same way as the three methods above.
     */
    fun appVersion(map: Map<String, Any>) =
        handResForResponse({ api.checkVersion(toRequestBody(gson.toJson(map))) })
}
