package resources;

/**
 * The Material library's id that PlayerMoreDialog reads under this name: the bottom sheet dialog's
 * container (the same id PlayerScreenCastingSheet reads as com.google.android.material.R.id.container).
 */
public final class ViewIds {
    public static final int container = com.google.android.material.R.id.container;

    private ViewIds() {
    }
}
