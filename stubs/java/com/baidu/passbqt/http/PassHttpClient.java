// Stand-in for the Baidu pass (sign-in) SDK's HTTP client: a plain GET with java.net on a background thread,
// results handed to the HttpResponseHandler on its looper. Only the members app/http/HttpRequestClient calls.
package com.baidu.passbqt.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PassHttpClient {
    private static final PassHttpClient INSTANCE = new PassHttpClient();

    public static PassHttpClient IL1Iii() {
        return INSTANCE;
    }

    public void ILil(Context context, PassHttpParamDTO params, HttpResponseHandler h) {
        h.handler.post(h::IL1Iii);
        new Thread(() -> {
            try {
                StringBuilder url = new StringBuilder(params.IL1Iii);
                if (params.I丨L != null && !params.I丨L.isEmpty()) {
                    char sep = url.indexOf("?") < 0 ? '?' : '&';
                    for (Map.Entry<String, String> e : params.I丨L.entrySet()) {
                        url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                        sep = '&';
                    }
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                if (params.I丨iL != null) {
                    for (Object k : params.I丨iL.keySet()) {
                        conn.setRequestProperty(String.valueOf(k), String.valueOf(params.I丨iL.get(k)));
                    }
                }
                int status = conn.getResponseCode();
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                }
                String body = out.toString("UTF-8");
                HashMap<String, String> headers = new HashMap<>();
                for (String k : conn.getHeaderFields().keySet()) {
                    if (k != null) {
                        headers.put(k, conn.getHeaderField(k));
                    }
                }
                conn.disconnect();
                if (status >= 200 && status < 300) {
                    h.handler.post(() -> h.ILil(status, body, headers));
                } else {
                    h.handler.post(() -> h.I丨L(new HttpErrorException(status, body), body));
                }
            } catch (Exception e) {
                h.handler.post(() -> h.I丨L(e, e.getMessage()));
            }
            h.handler.post(h::Ilil);
        }).start();
    }
}
