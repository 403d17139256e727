/*
 * Calls four endpoints on the injected FilmApi and turns each reply into a cold Flow that emits a
 * single Result2 value. Every method follows the same path: call the API, log the code and
 * message, and then emit Success when the code is 200 or Error otherwise. When a 200 reply has no
 * payload, a default value is built in its place. Nothing runs until a collector subscribes, and
 * each new collection sends a fresh request.
 */
package com.dorvofen.xytx.film.home.repo

import app.di.FilmApi
import app.json.Result2
import app.util2.Logger
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.flow
import org.dradanix.ioliya.base.core.BaseRepository

/**
 * Holds no mutable state; api performs the requests and gson serialises request maps, and both are
 * shared by every method.
 */
class MainRepo(private val api: FilmApi, private val gson: Gson) : BaseRepository() {

    /**
     * The params map is turned into JSON with gson, and toRequestBody wraps that text as the
     * request body, so every value in the map must be something gson can serialise.
     */
    fun addWatchTime(params: Map<String, Any>) = flow {
        val response = api.addWatchTime(toRequestBody(gson.toJson(params)))
        // Logged before the branch, so failed and successful replies both show up in the log.
        Logger.logE("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            // A missing payload is replaced by an empty default instance
            val data = response.data ?: run {
                // kClass is fixed to Long::class, so the first branch below always matches. A null
                // payload therefore becomes 0L, and the later branches are never reached here.
                val kClass = Long::class
                when {
                    kClass == Long::class -> 0L
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as Long
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as Long
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as Long
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as Long
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.qualifiedName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap()) as Long
                    }
                }
            }
            // Success carries either the server value or the 0L default, so collectors cannot tell
            // a missing payload from a real zero.
            emit(Result2.Success(data))
        }
        else emit(Result2.Error(response.code, response.msg))
    }

    /**
     * Sends no request body and handles the reply exactly as addWatchTime does, including the 0L
     * default for a missing payload.
     */
    fun lookVideoTime() = flow {
        val response = api.lookVideoTime()
        Logger.logE("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            // A missing payload is replaced by an empty default instance
            val data = response.data ?: run {
                val kClass = Long::class
                when {
                    kClass == Long::class -> 0L
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as Long
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as Long
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as Long
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as Long
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.qualifiedName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap()) as Long
                    }
                }
            }
            emit(Result2.Success(data))
        }
        else emit(Result2.Error(response.code, response.msg))
    }

    /**
     * No request body is sent; a missing payload is replaced by a default CurrentPrivilegeEntity
     * built through reflection below.
     */
    fun getCurrentPrivilege() = flow {
        val response = api.getCurrentPrivilege()
        Logger.logE("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            // A missing payload is replaced by an empty default instance
            val data = response.data ?: run {
                val kClass = CurrentPrivilegeEntity::class
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as CurrentPrivilegeEntity
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as CurrentPrivilegeEntity
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as CurrentPrivilegeEntity
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as CurrentPrivilegeEntity
                    else -> {
                        // Picks the first constructor whose parameters all have defaults.
                        // callBy(emptyMap()) then lets those defaults fill every argument, so a
                        // constructor (a: Int = 0) qualifies while (a: Int) does not. If none
                        // qualifies, error() throws IllegalStateException, and that exception
                        // reaches the collector instead of an emitted Error.
                        val constructor = kClass.constructors.firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.qualifiedName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap()) as CurrentPrivilegeEntity
                    }
                }
            }
            emit(Result2.Success(data))
        }
        else emit(Result2.Error(response.code, response.msg))
    }

    /**
     * Same request shape as addWatchTime: params are serialised to JSON and sent as the body, and
     * the reply is parsed as AppVersionEntity.
     */
    fun checkVersion(params: Map<String, Any>) = flow {
        val response = api.checkVersion(toRequestBody(gson.toJson(params)))
        Logger.logE("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            // A missing payload is replaced by an empty default instance
            val data = response.data ?: run {
                val kClass = AppVersionEntity::class
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as AppVersionEntity
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as AppVersionEntity
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as AppVersionEntity
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as AppVersionEntity
                    else -> {
                        // Same reflective fallback as getCurrentPrivilege: an all-default
                        // constructor is required, or the flow fails with IllegalStateException.
                        val constructor = kClass.constructors.firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.qualifiedName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap()) as AppVersionEntity
                    }
                }
            }
            // Emits once; any non-200 code goes to the else branch and is passed on unchanged with
            // the server message.
            emit(Result2.Success(data))
        }
        else emit(Result2.Error(response.code, response.msg))
    }

}
