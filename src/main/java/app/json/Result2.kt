/*
 * Models an outcome as success data, a server error code with message, or a thrown failure.
 */
package app.json

sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()

    data class Error(val code: Int, val errorMsg: String) : Result2<Nothing>()

    data class Failure(val throwable: Throwable) : Result2<Nothing>()
}
