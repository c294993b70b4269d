/*
 * Carries an integer error code and a changeable message; getMessage returns the stored field
 * because the constructor never passes the message to the Exception superclass.
 */
package com.alraren.ruizhidian.http.exception;

public class ApiException extends Exception {
    private int code;
    private String message;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
