package org.dradanix.ioliya.base.image

import Lu4e281l.I1I_2
import android.content.Context
import androidx.annotation.Keep
import app.download.progress.ProgressLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream

@Keep
class MyOkHttpGlideModule : I1I_2() {
    /**
     * Builds an OkHttpClient with default settings and hands it to ProgressLoader.Factory for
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

        // 注册 ProgressLoader 作为 GlideUrl 的加载器
        registry.lI丨lii(
            GlideUrl::class.java,
            InputStream::class.java,
            ProgressLoader.Factory(okHttpClient)
        )
    }
}
