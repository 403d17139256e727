package image;

/**
 * Final with an empty body. It adds nothing beyond the Loader interface it implements.
 */
public final class ImageLoader implements Loader {
}
