/*
 * Adapts a Kotlin Function1 to OnButtonClickListener, passing the clicked button index boxed as
 * Integer and discarding the function's result.
 */
package com.dorvofen.xytx.film.widget;

import app.lifecycle.OnButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class ButtonClickListener implements OnButtonClickListener {
    public final Function1 callback;

    public ButtonClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick(int which) {
        callback.invoke(which);
    }
}
