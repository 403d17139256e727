package image

import android.content.Context
import android.widget.ImageView

/**
 * Loads [url] into [imageView]; [defaultPlaceHolder] shows while it loads and when there is nothing to show.
 */
interface Loader {
    fun load(context: Context, url: String?, imageView: ImageView, defaultPlaceHolder: Int)

    fun loadImage(context: Context, url: String?, imageView: ImageView, defaultPlaceHolder: Int)
}
