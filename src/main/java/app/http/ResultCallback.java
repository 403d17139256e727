/*
 * Base callback for HttpRequestClient requests: onStart, onError and onFinish do nothing by
 * default, and onSuccess forwards i and s to the abstract onFailure, dropping headers.
 */
package app.http;

import java.util.HashMap;

public abstract class ResultCallback {
    public boolean enabled;

    public ResultCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public void onStart() {

    }

    public void onSuccess(int i, String s, HashMap headers) {
        onFailure(i, s);
    }

    public abstract void onFailure(int i, String s);

    public void onFinish() {

    }

    public void onError(Throwable error, int i, String s) {

    }

    public boolean isEnabled() {
        return enabled;
    }
}
