// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.core.api;

public class AdError {
    private final String code, message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }

    public String getFullErrorInfo() { return "code:" + code + ", desc:" + message; }
}
