/*
 * Keeps a view visually still while the soft keyboard animates, then slides it to its new laid-out
 * position. onPrepare records the view's screen Y before layout changes, and onStart reads the Y
 * after layout. onStart then offsets the view by the difference so it looks unmoved. onProgress
 * shrinks that offset to zero along the IME animation's interpolated fraction, and onEnd clears
 * it. startScreenY and translationY carry state between callbacks, so the code relies on the
 * framework calling onPrepare, onStart, onProgress and onEnd in that order.
 */
package app.animation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import com.google.android.material.animation.AnimationUtils;

public class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;

    /**
     * Screen Y of the view captured in onPrepare, before the keyboard changes the layout.
     */
    public int startScreenY;

    /**
     * Offset applied in onStart that onProgress interpolates back to zero.
     */
    public int translationY;

    /**
     * One buffer reused by both getLocationOnScreen calls; index 1 holds the Y coordinate.
     */
    public final int[] locationBuffer = new int[2];

    public ImeTranslationCallback(View view) {
        // DISPATCH_MODE_STOP keeps these insets animation callbacks from also being dispatched to
        // the view's descendants.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
        view.getLocationOnScreen(locationBuffer);
        startScreenY = locationBuffer[1];
    }

    @NonNull
    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat
                                                                    windowInsetsAnimationCompat, @NonNull WindowInsetsAnimationCompat.BoundsCompat
                                                                    boundsCompat) {
        view.getLocationOnScreen(locationBuffer);
        final int endScreenY = locationBuffer[1]; // after ime shown
        // Instead of translation up instead we translate back to 0, to subtract initial translation.
        translationY = startScreenY - endScreenY;
        // Example: with Y 1500 before and 900 after, translationY is 600, pushing the view back
        // down to where it was.
        view.setTranslationY(translationY);
        return boundsCompat;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // Only animations whose type mask includes the IME bit drive the translation.
            int hasKeyboard = (animation.getTypeMask() & WindowInsetsCompat.Type.ime());
            if (hasKeyboard != 0) {
                // At fraction 0.5 with translationY 600, lerp gives 300, so the view sits halfway
                // between its old and new spots.
                float translationProgress = AnimationUtils.lerp(translationY, 0,
                        animation.getInterpolatedFraction());
                view.setTranslationY(translationProgress);
                // Stops after the first IME animation so a second one cannot overwrite the value.
                break;
            }
        }
        // Insets pass through unchanged; this callback only moves the view.
        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Clears any offset left if the last progress frame did not reach fraction 1.
        view.setTranslationY(0);
    }
}
