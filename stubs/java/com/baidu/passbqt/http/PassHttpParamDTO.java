// Stand-in for the Baidu pass (sign-in) SDK's request description: the fields app/http/HttpRequestClient sets.
package com.baidu.passbqt.http;

import java.util.HashMap;
import java.util.List;

public class PassHttpParamDTO {
    /** url */
    public String IL1Iii;
    /** query parameters */
    public HttpHashMap I丨L;
    /** headers */
    public HashMap I丨iL;
    public List ILil;
    /** tag */
    public String I1I;
    public int Ilil;
}
