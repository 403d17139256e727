/*
 * Passes HTTP outcomes on to a ResultCallback, keeping every argument of the original request so
 * that a failure can repeat it. On failure, if the client's retrying flag is set, the handler
 * clears the flag and calls request again; otherwise the error goes to reportError.
 */
package app.http;

import android.os.Looper;

import com.baidu.passbqt.http.HttpErrorException;
import com.baidu.passbqt.http.HttpResponseHandler;

import java.util.HashMap;
import java.util.List;

public class ClientResponseHandler extends HttpResponseHandler {
    public final HttpRequestClient client;
    public final ResultCallback callback;
    public final String url;
    public final RequestParams params;
    public final HashMap headers;
    public final List extras;
    public final String tag;
    public final int retryCount;

    public ClientResponseHandler(HttpRequestClient client, Looper looper, boolean enabled, ResultCallback callback, String url, RequestParams params, HashMap headers, List extras, String tag, int retryCount) {
        super(looper, enabled);
        this.client = client;
        this.callback = callback;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.extras = extras;
        this.tag = tag;
        this.retryCount = retryCount;

    }

    @Override
    public void IL1Iii() {

    }

    @Override
    public void Ilil() {
        callback.onFinish();
    }

    @Override
    public void ILil(int i, String s, HashMap headers) {
        // ResultCallback's default onSuccess passes i and s on to onFailure.
        callback.onSuccess(i, s, headers);
    }

    @Override
    public void I丨L(Throwable th, String message) {
        // An HttpErrorException whose a field is 304 clears the flag first, so it is reported
        // rather than retried.
        if ((th instanceof HttpErrorException) && ((HttpErrorException) th).a == 304) {
            HttpRequestClient.setRetrying(client, false);
        }
        if (HttpRequestClient.isRetrying(client)) {
            HttpRequestClient.setRetrying(client, false);
            // Reuses the same url, params, headers, extras, tag, retryCount and callback, so
            // request calls onStart on the callback again.
            client.request(url, params, headers, extras, tag, retryCount, callback);
        } else {
            HttpRequestClient.reportError(client, callback, th, message);
        }
    }
}
