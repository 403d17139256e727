package app.util2

/**
 * 结果状态：已完成、出错或加载中
 */
sealed class ResultState {

    /**
     * A Completed state with hasError true reports an outcome without carrying the Error details.
     */
    data class Completed(
        val hasError: Boolean,
        val tag: String?,
    ) : ResultState()

    data class Error(
        val code: Int,
        val msg: String,
        val tag: String?,
    ) : ResultState()

    data class Loading(
        val loading: Boolean,
        val type: Int,
        val tag: String?,
    ) : ResultState()
}
