package app.util2

/**
 * 结果状态：已完成、出错或加载中
 */
sealed class ResultState {

    /**
     * A Completed state with hasError true reports an outcome without carrying the Failure details.
     */
    data class Completed(
        val hasError: Boolean,
        val tag: String?,
    ) : ResultState()

    data class Failure(
        val code: Int,
        val message: String,
        val tag: String?,
    ) : ResultState()

    data class Loading(
        val loading: Boolean,
        val type: Int,
        val tag: String?,
    ) : ResultState()
}
