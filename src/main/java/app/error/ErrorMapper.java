/*
 * Maps any Throwable to a ResponseThrowable carrying a numeric code. The branches are tested in
 * order and the first match wins. An existing ResponseThrowable passes through unchanged, and HTTP
 * and server exceptions keep their own code and message. Parse, connect, SSL and network failures
 * get fixed codes from ErrorCodes. Anything else gets the unknown code, or code 1000 with its own
 * message. The mapper holds no state, so INSTANCE can be shared.
 */
package app.error;

import android.net.ParseException;
import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import javax.net.ssl.SSLException;

import org.dradanix.ioliya.base.net.exception.ResponseThrowable;
import org.dradanix.ioliya.base.net.exception.ServerException;
import org.json.JSONException;

import retrofit2.HttpException;

public final class ErrorMapper {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public final ResponseThrowable toResponseThrowable(Throwable throwable) {
        if (throwable instanceof ResponseThrowable ) {
            return (ResponseThrowable) throwable;
        } else if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // requireNonNull throws NullPointerException when the HTTP exception has no message,
            // so no ResponseThrowable is built.
            return new ResponseThrowable(exception.code(), Objects.requireNonNull(exception.message()),throwable);
        } else if (
           throwable instanceof JsonParseException
                   || throwable instanceof JSONException
                   || throwable instanceof ParseException
                   || throwable instanceof MalformedJsonException
        ) {
            // Four parse exception types, from Gson, org.json and Android, all collapse into the
            // one parse code.
            return new ResponseThrowable(ErrorCodes.Parse.CODE, throwable);
        } else if (throwable instanceof ConnectException){
            return new ResponseThrowable(ErrorCodes.Connect.CODE, throwable);
        } else if (throwable instanceof SSLException){
            return new ResponseThrowable(ErrorCodes.Ssl.CODE, throwable);
        } else if (throwable instanceof SocketTimeoutException){
            // A timeout and an unknown host below share the network code, so a caller cannot tell
            // them apart by code alone.
            return new ResponseThrowable(ErrorCodes.Network.CODE, throwable);
        } else if (throwable instanceof UnknownHostException){
            return new ResponseThrowable(ErrorCodes.Network.CODE, throwable);
        } else if (throwable instanceof ServerException){
            ServerException exception = (ServerException) throwable;
            return new ResponseThrowable(exception.code, Objects.requireNonNull(exception.msg), throwable);
        } else {
            // A null throwable fails every instanceof test and throws NullPointerException here.
            // An absent or empty message gets the unknown code.
            if (throwable.getMessage() == null || throwable.getMessage().length() == 0){
              return new ResponseThrowable(ErrorCodes.Unknown.CODE, throwable);
            } {
                // Runs only when a non-empty message exists; getMessage is called again, and
                // requireNonNull guards that second value.
                return new ResponseThrowable(1000, Objects.requireNonNull(throwable.getMessage()), throwable);
            }
        }
    }
}
