// Stand-in for the Paysafe Android SDK's error (com.paysafe.common), which no registry here serves.
package com.paysafe.common;

public class PaysafeException extends Exception {
    private final String code;

    public PaysafeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
