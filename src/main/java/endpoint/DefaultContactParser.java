/*
 * Opens a GET request to an outside endpoint with the identity's uid and gid, the timestamp and
 * the hash added as query parameters. It returns the response body on HTTP 200. The connection
 * stays in a field so disconnect can close it once the stream is done with.
 */
package endpoint;

import android.net.Uri;

import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideConnectionException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.identity2.AppIdentity;

/**
 * Opens the endpoint with a GET whose query carries the user's uid and gid there, the timestamp
 * and the hash (the parameters UrlSigner signs web application URLs with).
 */
public class DefaultContactParser extends ContactParser {
    private HttpURLConnection connection;

    @Override
    public InputStream openStream(String endpoint, AppIdentity config, String hash, String timestamp)
            throws OutsideConnectionException {
        String url = Uri.parse(endpoint).buildUpon()
                .appendQueryParameter("uid", config.uid)
                .appendQueryParameter("gid", config.gid)
                .appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("hash", hash)
                .build().toString();
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            // getResponseCode sends the request. Any status other than 200 (for example 204 or
            // 404) fails the call with the code in its message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new OutsideConnectionException("Endpoint " + endpoint + " answered " + connection.getResponseCode());
            }
            return connection.getInputStream();
        } catch (IOException e) {
            throw new OutsideConnectionException("Cannot connect to " + endpoint, e);
        }
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
