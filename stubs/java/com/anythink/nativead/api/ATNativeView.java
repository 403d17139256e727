// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad container the layouts inflate. */
public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
