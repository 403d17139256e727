/*
 * Wraps network calls in cold Flows of Result2 and builds JSON request bodies. handResString turns
 * a string-returning suspend call into Success or Failure and lets cancellation through.
 * handResForResponse maps an HttpResponse envelope by its code to Success or Error, building an
 * empty value by reflection when data is null. Nothing runs until a flow is collected, and each
 * collection calls the block again.
 */
package org.dradanix.ioliya.base.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.util2.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.json.Result2
import kotlin.reflect.full.isSubclassOf
import org.dradanix.ioliya.base.bean.HttpResponse

abstract class BaseRepository {

    companion object {
        /**
         * Media type used for every request body built here.
         */
        const val JSON_STRING = "application/json;charset=utf-8"
    }

    /**
     * Emits the result of [func] as a success, or the thrown error as a failure.
     */
    fun handResString(func: (suspend () -> String)): Flow<Result2<String>> = flow<Result2<String>> {
        val r = Result2.Success(func())
        emit(r)
    }.catch { e ->
        if (e is CancellationException) throw e
        e.printStackTrace()
        Logger.instance.error("handResString", "e:${e.message}")
        emit(Result2.Failure(e))
    }

    fun toRequestBody(value: String): RequestBody {
        return value.toRequestBody(JSON_STRING.toMediaType())
    }

    /**
     * Same result as toRequestBody(value).
     */
    fun createRequestBody(value: String): RequestBody = toRequestBody(value)

    /**
     * Renamed on the JVM because this extension would otherwise compile to the same signature as
     * the member toRequestBody(String).
     */
    @JvmName("stringToRequestBody")
    fun String.toRequestBody(): RequestBody = toRequestBody(this)

    /**
     * Code 200 emits Success with the data (an empty instance when it is null); any other code emits Error(code, msg).
     */
    inline fun <reified T : Any> handResForResponse(crossinline block: suspend () -> HttpResponse<T>): Flow<Result2<T>> = flow {
        val response = block()
        Logger.error("handResForResponse", "code=${response.code}, msg=${response.msg}")
        // Only code 200 is a success; exceptions thrown by block are not caught here and reach the
        // collector. Example: code 200 with null data and T = List<Item> emits an empty list.
        if (response.code == 200) emit(Result2.Success(response.data ?: emptyInstance<T>()))
        else emit(Result2.Error(response.code, response.msg))
    }

    /**
     * An empty List/Set/Map, else T built by its constructor whose parameters are all optional.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> emptyInstance(): T {
        val kClass = T::class
        return when {
            // List, Set and Map are checked before Collection; any other Collection type gets an
            // empty list.
            kClass.isSubclassOf(List::class) -> emptyList<Any>() as T
            kClass.isSubclassOf(Set::class) -> emptySet<Any>() as T
            kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as T
            kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as T
            else -> {
                // Takes the first constructor whose parameters all have defaults (or that has
                // none), and callBy with no arguments uses those defaults, so data class Foo(val
                // a: Int = 0) gives Foo(0); otherwise it throws IllegalStateException naming the
                // class.
                val constructor = kClass.constructors.firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                    ?: error("无法为 ${kClass.qualifiedName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                constructor.callBy(emptyMap())
            }
        }
    }
}
