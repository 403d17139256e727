/*
 * Pairs a suspending execute with a cancel, both keyed by tag.
 */
package app.net.action

interface SuspendAction {
    /** 定义挂起函数体 **/
    suspend fun execute(tag: Any?): Any?

    fun cancel(tag: Any?)
}
