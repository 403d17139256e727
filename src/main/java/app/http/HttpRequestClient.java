/*
 * Sends HTTP requests through a shared client and delivers the results to a ResultCallback.
 * request calls onStart and then checkNetwork. Only when context is non-null and the network is up
 * does it build the parameter object and pass it, with a ClientResponseHandler bound to the main
 * looper, to the client. Errors carry integer codes: -206 for a missing context, -203 for no
 * network or an SSLPeerUnverifiedException, and -201 otherwise. ClientResponseHandler reads and
 * clears the retrying flag through the static helpers.
 */
package app.http;

import android.content.Context;
import android.os.Looper;

import com.baidu.passbqt.http.PassHttpClient;
import com.baidu.passbqt.http.PassHttpParamDTO;

import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import oauth.OauthUtil;

public class HttpRequestClient {
    /**
     * Starts true; ClientResponseHandler clears it before repeating a failed request, or on a 304.
     */
    public boolean retrying = true;

    public Context context;

    public PassHttpClient httpClient;

    public HttpRequestClient() {
        httpClient = PassHttpClient.IL1Iii();
        // Can be null; checkNetwork then fails every request with -206.
        context = com.baidu.oauth.sdkbqt.auth.ILil_2.ILil().ILil();
    }

    public static void reportError(HttpRequestClient client, ResultCallback resultCallback, Throwable th, String message) {
        client.dispatchError(resultCallback, th, message);
    }

    public static boolean setRetrying(HttpRequestClient client, boolean retrying) {
        client.retrying = retrying;
        return retrying;
    }

    public static boolean isRetrying(HttpRequestClient client) {
        return client.retrying;
    }

    public final void dispatchError(ResultCallback resultCallback, Throwable th, String message) {
        // Compares simple class names, so any class named SSLPeerUnverifiedException maps to -203.
        // A null th or any other class gives -201; for example, an IOException gives -201.
        resultCallback.onError(th, (th == null || !(SSLPeerUnverifiedException.class.getSimpleName().equals(th.getClass().getSimpleName()))) ? -201 : -203, message);
    }

    public final PassHttpParamDTO buildParams(String url, RequestParams requestParams, HashMap headers, List extras, String tag, int retryCount) {
        PassHttpParamDTO passHttpParamDTO = new PassHttpParamDTO();
        passHttpParamDTO.IL1Iii = url;
        passHttpParamDTO.I丨L = requestParams;
        passHttpParamDTO.I丨iL = headers;
        passHttpParamDTO.ILil = extras;
        passHttpParamDTO.I1I = tag;
        passHttpParamDTO.Ilil = retryCount;
        return passHttpParamDTO;
    }

    public void requestSimple(String url, RequestParams requestParams, List extras, String tag, ResultCallback jsonResponseHandler) {
        request(url, requestParams, null, extras, tag, 0, jsonResponseHandler);
    }

    public void request(String url, RequestParams requestParams, HashMap headers, List extras, String tag, int retryCount, ResultCallback jsonResponseHandler) {
        jsonResponseHandler.onStart();
        if (checkNetwork(jsonResponseHandler)) {
            httpClient.ILil(context, buildParams(url, requestParams, headers, extras, tag, retryCount), new ClientResponseHandler(this, Looper.getMainLooper(), jsonResponseHandler.isEnabled(), jsonResponseHandler, url, requestParams, headers, extras, tag, retryCount));
        }
    }

    public void get(String url, RequestParams requestParams, ResultCallback jsonResponseHandler) {
        requestSimple(url, requestParams, null, null, jsonResponseHandler);
    }

    public final boolean checkNetwork(ResultCallback resultCallback) {
        if (context == null) {
            resultCallback.onError(null, -206, "SDK未初始化");
            // onFinish is called here because no response handler exists yet to call it.
            resultCallback.onFinish();
            return false;
        } else if (!OauthUtil.isNetworkAvailable(context)) {
            resultCallback.onError(null, -203, "网络异常");
            resultCallback.onFinish();
            return false;
        } else
            return true;
    }


}
