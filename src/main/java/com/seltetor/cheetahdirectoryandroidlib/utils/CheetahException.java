/*
 * Exception carrying an integer error code; only the (int, String) constructor changes it from -5.
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

/**
 * Exception carrying an error code, which defaults to -5.
 *
 */
public class CheetahException extends Exception {
    protected int errorCode = -5;

    public int getErrorCode() {
        return errorCode;
    }

    public CheetahException() {
    }

    public CheetahException(String message) {
        // A null message is replaced by "unknown error"; the other message-taking constructors do
        // the same.
        super(message != null ? message : "unknown error");
    }

    public CheetahException(int errorCode, String message) {
        super(message != null ? message : "unknown error");
        this.errorCode = errorCode;
    }

    public CheetahException(String message, Throwable s) {
        super(message != null ? message : "unknown error", s);
    }

    public CheetahException(Throwable s) {
        // Exception takes the message from the cause's toString, or null for a null cause.
        super(s);
    }
}
