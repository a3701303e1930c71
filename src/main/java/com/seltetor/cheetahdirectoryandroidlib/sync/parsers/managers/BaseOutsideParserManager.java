package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers;

import androidx.core.util.Pair;

import app.identity2.AppIdentity;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

/**
 * Base class for outside parser managers.
 */
public abstract class BaseOutsideParserManager {

    /** Thrown when the provided result is invalid. */
    public static class OutsideParsingException extends Exception {
        public OutsideParsingException(String message, Exception e) {
            super(message, e);
        }

        public OutsideParsingException(String message) {
            super(message);
        }

        public OutsideParsingException(Exception e) {
            super(e);
        }
    }

    /** Thrown when we can't get a successfull connection to the endpoint. */
    public static class OutsideConnectionException extends Exception {
        public OutsideConnectionException(String message, Exception e) {
            super(message, e);
        }

        public OutsideConnectionException(String message) {
            super(message);
        }

        public OutsideConnectionException() {
            super();
        }
    }

    /** Thrown when the endpoint says the hash has expired. */
    public static class EndpointExpiredException extends Exception {
    }

    protected AppIdentity config;
    /**
     * Filled by fetchHash and null until it has run once.
     */
    protected Pair<String, String> hashPair;
    protected RApplication application;

    public BaseOutsideParserManager(AppIdentity config, RApplication application) {
        this.config = config;
        this.application = application;
    }

    /** Fetches hash-based data id from the hash provider. */
    protected void fetchHash() throws HashRequestException, OutsideParsingException {
        // All three config fields must be set before the owner is asked for a hash. A missing one
        // is reported as a parsing error, not a null dereference.
        if (config.gid == null || config.uid == null || config.owner == null) {
            throw new OutsideParsingException("Invalid parsing config.");
        }

        hashPair = config.owner.getHash();
        // Both halves of the pair are passed straight to the endpoint connection, so a pair with
        // either half null is rejected here.
        if (hashPair.first == null || hashPair.second == null) {
            throw new OutsideParsingException("Hash Provider gave us no hash.");
        }
    }
}
