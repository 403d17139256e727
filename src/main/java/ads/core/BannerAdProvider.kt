/*
 * Extends AdUnit with building a banner View from a context and a config.
 */
package ads.core

import android.content.Context
import android.view.View

interface BannerAdProvider : AdUnit {
    fun createBannerView(context: Context, config: AdConfig): View
}
