/*
 * Builds one process-wide OkHttp client and Retrofit instance, and hands out Retrofit service
 * proxies that are created once and then cached. The init block first runs configureClient to add
 * logging, the auth header and any extra interceptors. It then adds a 50 MiB disk cache and
 * 10-second timeouts, and builds Retrofit with the base URL and the scalar and Moshi converters.
 * getService keys each proxy by base URL and class name.
 */
package app.json

import android.util.ArrayMap
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.dradanix.ioliya.base.ext.appContext
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * HttpClient
 */
class ApiClient {

    companion object {
        /**
         * lazy defaults to synchronized mode, so the client is built at most once per process.
         */
        private val instanceLazy = lazy { ApiClient() }

        /** The one client of the process, as `instance`. */
        fun create(): ApiClient {
            return instance
        }

        /** System property that points the API at another server (tests and local runs). */
        const val BASE_URL_PROPERTY = "film.api.base"
         val instance: ApiClient
            get() =  instanceLazy.value
    }

    /**
     * Declared above init so it is already set when configureClient reads it there; entries added
     * after construction never reach the built client.
     */
    val interceptors = lazy { ArrayList<Interceptor>() }.value
    val factories = lazy { ArrayList<Any>() }.value

    /**
     * One shared object, so entries later put into its headers map apply to every following
     * request.
     */
    val authInterceptor = AuthInterceptor()

    /**
     * Retrofit tries converter factories in the order added, so the scalars factory claims String
     * and primitive bodies before Moshi handles everything else.
     */
    fun addConverterFactories(retrofit: Retrofit.Builder) {
        factories.add(ScalarsConverterFactory.create())
        factories.add(
            MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectAdapterFactory())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            )
        )
        if (factories.isNotEmpty()) {
            factories.forEach {
                // Each entry must be a Converter.Factory; any other object throws
                // ClassCastException here.
                retrofit.addConverterFactory(it as Converter.Factory)
            }
        }
    }

    private var okHttpClient: OkHttpClient

    private val retrofit: Retrofit

    init {
        val okHttpClientBuilder = OkHttpClient.Builder()
        this.configureClient(okHttpClientBuilder)
        okHttpClientBuilder.cache(this.createCache())
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(10, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
        // Pings only apply to HTTP/2 and web-socket connections.
        okHttpClientBuilder.pingInterval(10, TimeUnit.SECONDS)
        this.okHttpClient = okHttpClientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(this.getBaseUrl())
            .client(this.okHttpClient)
        // Converters must be added before build, because Retrofit fixes its converter list at that
        // point.
        this.addConverterFactories(retrofitBuilder)
        retrofit = retrofitBuilder.build()
    }

    val serviceCache = ArrayMap<String, Any?>()

    /**
     * 按接口类型获取 Retrofit 服务，首次创建后缓存
     */
    fun <T> getService(c: Class<*>): T? {
        val key = cacheKey(c)
        var any = serviceCache[key]
        if (any != null)
            return any as? T
        // Retrofit throws IllegalArgumentException here if c is not an interface, and nothing is
        // cached then.
        val service = retrofit.create(c)
        serviceCache[key] = service
        any = service as? T
        return any
    }


    fun configureClient(builder: OkHttpClient.Builder) {
        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        // BODY logs headers and full bodies; as a network interceptor it sees the request after
        // authInterceptor ran.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addNetworkInterceptor(loggingInterceptor)
        // Added before the extra interceptors, so it runs first among the application
        // interceptors.
        builder.addInterceptor(authInterceptor)
        interceptors?.takeIf { it.isNotEmpty() }?.forEach {
            builder.addInterceptor(it)
        }
    }

    /**
     * Read on every call; a set system property wins, and Retrofit needs the value to end with a
     * slash.
     */
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.example/api/"

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    fun createCache(): Cache {
        // 50 × 1024 × 1024 = 52,428,800 bytes, stored in "httpCache" under the app cache
        // directory.
        return Cache(File(appContext.cacheDir, "httpCache"), 50L * 1024 * 1024)
    }


    fun cacheKey(c: Class<*>): String {
        return "apiKey_" + getBaseUrl() + "_" + c.name
    }
}
