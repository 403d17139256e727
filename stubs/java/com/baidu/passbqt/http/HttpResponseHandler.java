// Stand-in for the Baidu pass (sign-in) SDK's response handler: the constructor and the four callbacks
// app/http/ClientResponseHandler overrides (start, finish, success, failure), run on the given looper.
package com.baidu.passbqt.http;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class HttpResponseHandler {
    final Handler handler;
    final boolean enabled;

    public HttpResponseHandler(Looper looper, boolean enabled) {
        this.handler = new Handler(looper);
        this.enabled = enabled;
    }

    /** start */
    public void IL1Iii() {
    }

    /** finish */
    public void Ilil() {
    }

    /** success: status, body, headers */
    public void ILil(int status, String body, HashMap headers) {
    }

    /** failure */
    public void I丨L(Throwable th, String body) {
    }
}
