package app.json

import app.util2.Logger
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Hands OkHttp's request/response log lines to Logger; JSON bodies are pretty-printed.
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        val text = if (message.startsWith("{") || message.startsWith("[")) JsonFormatter.formatJson(message) else message
        Logger.debug("HttpLogger", text)
    }
}
