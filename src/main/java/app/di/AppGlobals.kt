package app.di

import com.dorvofen.xytx.film.app.XYFilmApp
import java.util.Locale
import kotlin.properties.Delegates

object AppGlobals {

    /**
     * 全局可用的Application对象
     */
    @get:JvmName("app")
    lateinit var app: XYFilmApp

    /** Callers use both AppGlobals.app and AppGlobals.getApp(). */
    @JvmStatic
    fun getApp(): XYFilmApp = app

    /** The session state (privilege, user name) is held by the application. */
    @JvmStatic
    fun getInstance(): XYFilmApp = app

    var username by Delegates.observable("") { p, oldValue, newValue ->
        setUsername(oldValue, newValue)
    }

    /**
     * 用户名变化时回调，当前不做处理
     */
    fun setUsername(oldValue: String, newValue: String) {
    }


    /**
     * 格式化 秒 为  时分秒
     */
    @JvmStatic
    fun formatDuration(second: Long): String? {
        // Negatives clamp to zero, and hours never wrap: 3725 gives 01:02:05 and 90000 gives 25:00:00.
        val s = second.coerceAtLeast(0)
        return String.format(
            Locale.US,
            "%02d:%02d:%02d",
            s / 3600, (s % 3600 / 60), (s % 60)
        )
    }
}
