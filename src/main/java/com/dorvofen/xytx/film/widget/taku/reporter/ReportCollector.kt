/*
 * Turns each Result2 from the report flow into a success log or a thrown exception, so failures
 * reach whoever collects the flow.
 */
package com.dorvofen.xytx.film.widget.taku.reporter

import app.json.Result2
import app.util2.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.dradanix.ioliya.base.net.exception.ServerException

class ReportCollector(private val eventType: String) : FlowCollector<Result2<*>> {
    override suspend fun emit(value: Result2<*>) {
        handleResult(value)
    }

    /** @throws ServerException 业务错误 */
    @Throws(Throwable::class)
    private suspend fun handleResult(result: Result2<*>) {
        // Error becomes a ServerException with the result's code and errorMsg, while Failure
        // rethrows its own throwable unchanged; either one stops collection.
        when (result) {
            is Result2.Success -> {
                Logger.instance.error("AdReporter", "report ok event=$eventType")
            }

            is Result2.Error -> {
                throw ServerException(result.code, result.errorMsg)
            }

            is Result2.Failure -> {
                throw result.throwable
            }
        }
    }
}
