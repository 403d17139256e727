/*
 * Serves home tab info as a Flow by handing the API call, as a lambda, to the base repository's
 * handResForResponse, giving a Result2 that wraps the tab list.
 */
package com.dorvofen.xytx.film.home.repo

import app.di.FilmApi
import app.json.Result2
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.dradanix.ioliya.base.core.BaseRepository

/**
 * http任务仓库
 */
class HomeRepo @Inject constructor(private val api: FilmApi, private val gson: Gson) : BaseRepository() {


    fun tabInfo(): Flow<Result2<List<HomeTabInfoEntity>>> {
        return handResForResponse({
            api.tabInfo()
        })
    }

}
