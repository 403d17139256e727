/*
 * Adds the extra headers from its map and a bearer token read from MmkvStore under APP_TOKEN to
 * each outgoing request, then sends it on.
 */
package app.json

import androidx.collection.ArrayMap
import okhttp3.Interceptor
import okhttp3.Response
import app.util2.MmkvStore

/**
 * 请求拦截器 添加自定义请求头及 Authorization 令牌
 */
class AuthInterceptor(val headers: ArrayMap<String, String> = ArrayMap()) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = try {
            val requestBuilder = chain.request().newBuilder()
            headers.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                requestBuilder.addHeader(key, value)
            }
            // addHeader appends, so an existing Authorization header stays alongside; with no
            // stored token the value is just "Bearer ".
            requestBuilder.addHeader("Authorization", "Bearer " + MmkvStore.getString("APP_TOKEN", ""))
            requestBuilder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            // If building the request fails, it is sent unmodified.
            chain.request()
        }
        return chain.proceed(request)
    }
}
