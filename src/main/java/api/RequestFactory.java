/*
 * Turns a parameter name and value, or a parameter map, into an HttpRequestImpl aimed at a
 * resolved base URL. Every shortcut funnels into buildRequest, which decides by HTTP method
 * whether parameters travel in the URL or as the request's parameter map.
 * createRequestForEnvironment alone builds its map directly and reads the staging flags itself.
 */
package api;

import android.content.Context;
import android.net.Uri;

import app.helper.HttpMethod;
import app.model.RecordSource;
import app.prefs.PreferencesManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds HttpRequestImpl sources. A null base URL falls back to the base URL preference when it
 * is set (PreferencesManager.setApiBaseUrl), else to the staging or production endpoint, chosen
 * by the stored preferences.
 */
public abstract class RequestFactory {
    public static RecordSource createRequestWithUrl(String baseUrl, String paramName, String paramValue, Context context, HttpMethod method) {
        return buildRequest(baseUrl, paramName, paramValue, null, context, method);
    }

    public static RecordSource createPostRequest(String paramName, String paramValue, Context context) {
        return createRequest(paramName, paramValue, context, HttpMethod.POST);
    }

    /**
     * isStaging true consults the temporary staging flag and false the regular one; neither is
     * read when a base URL is stored. No method is passed, and the single pair always goes in the
     * map, never the URL.
     */
    public static RecordSource createRequestForEnvironment(String paramName, String paramValue, Context context, boolean isStaging) {
        Map<String, String> params = new HashMap();
        params.put(paramName, paramValue);
        PreferencesManager localStorage = new PreferencesManager();
        String baseUrl = localStorage.getApiBaseUrl() != null ? localStorage.getApiBaseUrl() :
                (isStaging ? localStorage.isTmpStgState() : localStorage.isStgState()) ?
                "https://stage-api.service.example/api/ClientRequest/"
                : "https://api.service.example/api/ClientRequest/";
        return new HttpRequestImpl(baseUrl, params, context);
    }

    public static RecordSource createRequestWithParams(String baseUrl, Map params, Context context, HttpMethod method) {
        return buildRequest(baseUrl, null, null, params, context, method);
    }

    public static RecordSource createRequest(String paramName, String paramValue, Context context, HttpMethod method) {
        return createRequestWithUrl(null, paramName, paramValue, context, method);
    }

    public static RecordSource buildRequest(String baseUrl, String paramName, String paramValue, Map params, Context context, HttpMethod method) {
        String finalUrl = baseUrl;
        if (finalUrl == null) {
            finalUrl = new PreferencesManager().getApiBaseUrl();
        }
        if (finalUrl == null) {
            if (new PreferencesManager().isStgState()) {
                finalUrl = "https://stage-api.service.example/api/ClientRequest/";
            } else {
                finalUrl = "https://api.service.example/api/ClientRequest/";
            }
        }

        // For GET, the named pair and then every map entry are appended to the URL as query
        // parameters, encoded by Uri.Builder. The map is then dropped so nothing is also sent as
        // parameters. Example: paramName "xml" with value "<a/>" gives base?xml=%3Ca%2F%3E.
        if (method == HttpMethod.GET) {
            if (paramName != null) {
                finalUrl = Uri.parse(finalUrl).buildUpon().appendQueryParameter(paramName, paramValue).build().toString();
            }
            if (params != null && params.size() > 0) {
                Uri.Builder uriBuilder = Uri.parse(finalUrl).buildUpon();
                for (String key : (Set<String>) params.keySet()) {
                    uriBuilder.appendQueryParameter(key, (String) params.get(key));
                }
                finalUrl = uriBuilder.build().toString();
            }
            params = null;
        } else if (method == HttpMethod.POST) {
            // For POST, the named pair is added to the caller's own map, so that map changes; with
            // no map, a new one holding just the pair is made.
            if (params == null) {
                params = new HashMap();
                params.put(paramName, paramValue);
            } else if (paramName != null) {
                params.put(paramName, paramValue);
            }
        } else {
            // Any other method sends neither a parameter map nor the named pair.
            params = null;
        }

        return new HttpRequestImpl(finalUrl, params, context);
    }
}
