package com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers;

import android.util.Log;

import app.helper.CrashReporter;
import app.identity2.AppIdentity;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.orhanobut.logger.Logger;

import endpoint.ContactParser;
import endpoint.DefaultContactParser;

import mapping.ParseConfig;
import mapping.ParseConfigFactory;

import parsing.ResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * A manager to be used as a centralized connection point to fetch remotely hosted data.
 *
 */
public class OutsideParserManager extends BaseOutsideParserManager {

    private ContactParser connector;

    public OutsideParserManager(AppIdentity config, RApplication application) {
        super(config, application);
        this.connector = new DefaultContactParser();
    }

    /**
     * Fetch a list of type T.
     */
    @SneakyThrows
    @SuppressWarnings("unchecked")
    public <T> List<T> fetchList(String endpoint, Class<T> classType) {

        // Never returns null. An unknown type or a null parse result gives an empty list. Checked
        // errors, including a second expiry, are rethrown unchecked through SneakyThrows.
        ResponseParser parser = new ResponseParser();
        // Verify we can actually process the type
        ParseConfig pConfig = ParseConfigFactory.create(classType, application.getApplicationType(), config);

        // A type with no parse config returns early, before any hash is fetched or stream opened.
        if (pConfig == null) {
            return new ArrayList<>();
        }

        // Fetch hash for the data id
        fetchHash();

        // Open connection to the endpoint
        InputStream is = connector.openStream(endpoint, config, hashPair.first, hashPair.second);

        List<T> ret = null;

        try {
            ret = (List<T>) parser.parse(is, pConfig);
        } catch (EndpointExpiredException e) {
            // Though we managed to acquire successful data connection to the endpoint, it says
            // our hash data is expired. Refresh the hash.
            String message = "Endpoint " + endpoint +
                    " said the request data is expired. Will try to refresh it.";
            Log.w("OutsideParserManager", message);
            Logger.d(message);
            // The hash is refreshed before it is read again, so the retry uses the new pair. Only
            // one retry is made.
            config.owner.refreshHash();
            hashPair = config.owner.getHash();

            // Retry.
            try {
                // The first stream is closed before reopening. A close failure is only logged and
                // does not stop the retry.
                is.close();
            } catch (IOException x) {
                Log.d("OutsideParserManager", x + "");
            }
            is = connector.openStream(endpoint, config, hashPair.first, hashPair.second);

            try {
                ret = (List<T>) parser.parse(is, pConfig);
            } catch (EndpointExpiredException x) {
                // Again?
                throw new OutsideParsingException(
                        "The enpoint says hash data is expired even though we tried refreshing it. ", x);
            }
        } finally {
            // Reached after the parse, whether it succeeded or threw. Failures while closing or
            // disconnecting are logged and do not change the returned list.
            try {
                try {
                    is.close();
                } catch (IOException x) {
                    Logger.e(x + "");
                    CrashReporter.recordException(x);
                }


                connector.disconnect();
            } catch (Exception e) {
                Log.w("OutsideParserManager", "Failed to disconnect gracefully from endpoint " + endpoint);
            }
        }

        // If list is null, return empty list, don't make callers life miserable.
        if (ret == null) {
            ret = new ArrayList<>();
        }

        return ret;
    }
}
