package app.display;

import android.content.res.Resources;

import layout.ItemDimens;

public final class DisplayUtils {
    public static final DisplayUtils instance = new DisplayUtils();

    public static final int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 1.5 gives 8.0,
        // so 8px.
        return (int) (dp * density + 0.5f);
    }

    public final float half(float value) {
        return value / 2;
    }

    // Half of the top offset plus the size and spacing of all items before the given index.
    public final float computeOffset(ItemDimens dimenRange, float topOffset, int index) {
        // Size 40, spacing 8, index 2, top 20 gives 48 * 2 + 10 = 106.
        return (dimenRange.getItemSize() + dimenRange.getItemSpacing()) * index + topOffset / 2;
    }
}
