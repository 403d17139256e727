/*
 * Sends a tab id to FilmApi as a JSON body of the form {"tab": id} and wraps the reply in a cold
 * Flow, so the request runs only when the flow is collected and runs again on each collection. A
 * code of 200 emits Success with the payload, or with an empty value when the payload is null; any
 * other code emits Error with the code and message.
 */
package com.dorvofen.xytx.film.home.repo

import app.di.FilmApi
import app.json.Result2
import app.util2.Logger
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HomeFilmsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.dradanix.ioliya.base.core.BaseRepository

class OneRepo(val api: FilmApi, val gson: Gson) : BaseRepository() {
    
    fun banners(id: String): Flow<Result2<List<HomeBannerEntity>>> = flow {
        val map = mapOf("tab" to id)
        val body = gson.toJson(map).toRequestBody()
        val response = api.getBanners(body)
        val code = response.code
        val msg = response.msg
        // Every response is logged at error level, whether it succeeded or not.
        Logger.instance.error("handResForResponse", "code=${code}, msg=${msg}")
        if (code == 200) {
            val data = response.data ?: emptyList<HomeBannerEntity>()
            emit(Result2.Success(data))
        } else {
            // A non-200 reply must carry a message, because msg!! throws inside the flow when it
            // is null, and the collector then gets an exception instead of an Error.
            emit(
                Result2.Error(code, msg!!)
            )
        }
    }
    
    fun homeFilms(tab: String): Flow<Result2<HomeFilmsEntity>> {
        // The map is built once per homeFilms call and reused each time the returned flow is
        // collected.
        val params = mapOf("tab" to tab)
        return flow {
            val json = gson.toJson(params)
            val body = json.toRequestBody()
            val response = api.getHomeFilms(body)
            val code = response.code
            val msg = response.msg
            Logger.instance.error("handResForResponse", "code=${code}, msg=${msg}")
            if (code == 200) {
                // Missing data falls back to an empty instance: empty collection or a constructor whose parameters are all optional
                val data = response.data ?: run {
                    val kClass = HomeFilmsEntity::class
                    when {
                        // The List, Set and Map branches apply only if HomeFilmsEntity is one of
                        // those types, so isSubclassOf keeps each cast from failing.
                        kClass.isSubclassOf(List::class) -> emptyList<Any>() as HomeFilmsEntity
                        kClass.isSubclassOf(Set::class) -> emptySet<Any>() as HomeFilmsEntity
                        kClass.isSubclassOf(Map::class) -> (emptyMap<Any, Any>() as HomeFilmsEntity)
                        !kClass.isSubclassOf(Collection::class) -> {
                            // For a plain class, the first constructor whose parameters all have
                            // defaults is chosen; if there is none, error throws
                            // IllegalStateException.
                            val constructor = kClass.constructors.firstOrNull { ctor ->
                                ctor.parameters.all { it.isOptional }
                            } ?: error(
                                "\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002"
                            )
                            // Passing an empty map to callBy makes Kotlin fill in every default
                            // value.
                            constructor.callBy(emptyMap())
                        }
                        else -> emptyList<Any>() as HomeFilmsEntity
                    }
                }
                emit(Result2.Success(data))
            } else {
                emit(Result2.Error(code, msg!!))
            }
        }
    }
    
}
