package api;

/**
 * The reply to a login check: the session token the server confirms or renews.
 */
public interface LoginData {
    String getToken();
}
