package org.dradanix.ioliya.base.image

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@Keep
class MyOkHttpGlideModule : AppGlideModule() {
    /**
     * Builds an OkHttpClient with default settings and hands it to OkHttpUrlLoader.Factory for
     * GlideUrl to InputStream loads.
     */
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // 构建 OkHttpClient
        val okHttpClient = OkHttpClient.Builder()
            .build()

        // 注册 OkHttpUrlLoader 作为 GlideUrl 的加载器
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
