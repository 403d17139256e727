package app

import android.app.Application
import app.util2.NetworkMonitor
import com.tencent.mmkv.MMKV
import org.dradanix.ioliya.base.ext.appContext

/**
 * Application base: sets the global appContext, the network monitor and the MMKV store before the
 * app's own onCreate body runs (ApplicationBase calls this after injection).
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKV.initialize(this)
        NetworkMonitor.init(this)
    }
}
