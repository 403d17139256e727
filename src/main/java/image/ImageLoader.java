package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Final; loads through Glide. Typed as Loader so Kotlin callers can name its parameters.
 */
public final class ImageLoader implements Loader {
    public static final Loader instance = new ImageLoader();

    public static Loader getInstance() {
        return instance;
    }

    public static Loader getLoader() {
        return instance;
    }

    @Override
    public void load(Context context, String url, ImageView imageView, int defaultPlaceHolder) {
        // A null or failed url leaves the placeholder in place.
        Glide.with(context).load(url).placeholder(defaultPlaceHolder).error(defaultPlaceHolder).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int defaultPlaceHolder) {
        load(context, url, imageView, defaultPlaceHolder);
    }
}
