/*
 * Wraps feed hash request failures as a CheetahException, copying the error code from a wrapped
 * exception or turning a null message into an empty one.
 */
package com.seltetor.cheetahdirectoryandroidlib.feed;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

/**
 * Exception for failed feed hash requests.
 */
public class HashRequestException extends CheetahException {
    public HashRequestException(CheetahException e) {
        super(e);
        this.errorCode = e.getErrorCode();
    }

    public HashRequestException(String message) {
        super(message == null ? "" : message);
    }
}
