package api;

import android.content.Context;

import androidx.core.util.Pair;

import app.helper.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One HTTP exchange with the directory server. POST sends the params as a form body; GET expects
 * them already in the URL. Only a 200 reply opens a stream.
 */
public abstract class BaseRequest {
    private final String url;
    private final Map params;
    private HttpURLConnection connection;

    public BaseRequest(String url, Map params, Context context) {
        this.url = url;
        this.params = params;
    }

    /**
     * first is the exception raised while connecting, second the reply stream; both are null
     * when the server answered with another status than 200. The retry waits twice as long.
     */
    protected Pair<Exception, InputStream> openInputStream(boolean retry, HttpMethod method) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int timeout = retry ? 60000 : 30000;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                byte[] body = formBody().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return Pair.create(null, null);
            }
            return Pair.create(null, connection.getInputStream());
        } catch (IOException e) {
            return Pair.create(e, null);
        }
    }

    protected void finish() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    private String formBody() throws IOException {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=');
                body.append(value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        return body.toString();
    }
}
