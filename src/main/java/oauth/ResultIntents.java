/*
 * Builds result Intents that carry a JSON string with a numeric code and an optional message, and
 * converts dp to pixels.
 */
package oauth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultIntents {
    public static int dpToPx(Context context, float dpValue) {
        // Casting truncates toward zero. At density 2.0, 10.3 dp becomes 20.6 and returns 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static Intent buildResultIntent(int code, String rsp) {
        Intent resultIntent = new Intent();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            // "msg" is added only for non-empty text, so the JSON may hold just "code".
            if (!TextUtils.isEmpty(rsp)) {
                jsonObject.put("msg", rsp);
            }
        } catch (JSONException e) {
            OauthLog.logException(e);
        }
        resultIntent.putExtra("extra_oauth_result_json", jsonObject.toString());
        return resultIntent;
    }

    public static Intent buildCodeIntent(int i) {
        // Passing "" leaves "msg" out, giving only {"code":i}.
        return buildResultIntent(i, "");
    }
}
