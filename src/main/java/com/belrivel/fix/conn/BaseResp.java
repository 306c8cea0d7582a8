/*
 * Holds the status code and message that the RespBean classes of these requests extend; both are
 * strings and stay null until a setter runs.
 */
package com.belrivel.fix.conn;

/**
 * Envelope fields every response carries: code ("200", "300", "301", "400") and message.
 */
public class BaseResp {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
