/*
 * A result callback that ignores failures; the flag is passed to the ResultCallback constructor.
 */
package oauth;

import app.http.ResultCallback;

public class AuthCallback extends ResultCallback {

    public AuthCallback(boolean enable) {
        super(enable);
    }

    @Override
    public void onFailure(int i, String s) {
    }
}
