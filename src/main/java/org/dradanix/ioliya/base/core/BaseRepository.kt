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

abstract class BaseRepository {

    companion object {
        const val JSON_STRING = "application/json;charset=utf-8"
    }

    /**
     * Emits the result of [func] as a success, or the thrown error as a failure.
     */
    fun handResString(func: (suspend () -> Any?)): Flow<Result2> = flow {
        // A null result from func is still emitted as Success.
        val r = Result2.Success(func())
        emit(r)
    }.catch { e ->
        if (e is CancellationException) throw e
        e.printStackTrace()
        Logger.instance.error("handResString", "e:${e.message}")
        emit(Result2.Failure(e))
    }

    fun toRequestBody(value: String): RequestBody {
        // The string is encoded as UTF-8 and sent with the JSON media type.
        return value.toRequestBody(JSON_STRING.toMediaType())
    }
}
