// Stand-in for the Baidu pass (sign-in) SDK's HTTP error: a Throwable carrying the status code in field a.
package com.baidu.passbqt.http;

public class HttpErrorException extends Exception {
    public final int a;

    public HttpErrorException(int status, String message) {
        super(message);
        this.a = status;
    }
}
