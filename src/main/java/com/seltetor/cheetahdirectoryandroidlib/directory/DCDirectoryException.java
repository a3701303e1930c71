package com.seltetor.cheetahdirectoryandroidlib.directory;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

/**
 * The directory data a screen shows could not be read.
 */
public class DCDirectoryException extends CheetahException {

    public DCDirectoryException(String message) {
        super(message);
    }
}
