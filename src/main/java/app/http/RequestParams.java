/*
 * Parameter map whose constructor passes RequestDefaults.get() to the inherited I1I.
 */
package app.http;

import com.baidu.passbqt.http.HttpHashMap;

public class RequestParams extends HttpHashMap {

    public RequestParams() {
        I1I(RequestDefaults.get());
    }
}
