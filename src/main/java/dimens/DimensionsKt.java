/*
 * Static helpers that fetch drawables and convert dp values to pixels by multiplying with the
 * display density, with View variants going through the view's Context.
 */
package dimens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public abstract class DimensionsKt {
    @Nullable
    public static final Drawable getDrawable(final @NotNull Context receiver, @DrawableRes int i) {
        return ContextCompat.getDrawable(receiver, i);
    }

    public static final int dpToPx(@NotNull Context receiver, int i) {
        // The product is truncated toward zero, not rounded: at density 1.5, 3 dp gives 4.5 and
        // returns 4.
        return (int) (i * receiver.getResources().getDisplayMetrics().density);
    }

    public static final int dipToPx(@NotNull Context receiver, float f) {
        // The same truncation applies to fractional input: 2.5 at density 2.0 gives 5.
        return (int) (f * receiver.getResources().getDisplayMetrics().density);
    }

    public static final int viewDipToPx(@NotNull View receiver, float value) {
        Context context = receiver.getContext();
        return dipToPx(context, value);
    }

    public static final int viewDpToPx(@NotNull View receiver, int value) {
        Context context = receiver.getContext();
        return dpToPx(context, value);
    }
}
