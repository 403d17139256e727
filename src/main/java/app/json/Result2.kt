package app.json

/**
 * Call outcome: Success with data, Error with code and message, Failure with an exception.
 */
sealed class Result2 {
    data class Success<out T>(val data: T) : Result2()

    data class Error(val code: Int, val errorMsg: String) : Result2()

    data class Failure(val throwable: Throwable) : Result2()
}
