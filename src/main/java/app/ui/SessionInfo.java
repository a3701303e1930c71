/*
 * Exposes the session's user id, token and extras Bundle to views.
 */
package app.ui;

import android.os.Bundle;

public interface SessionInfo {

    Long getUserId();

    String getToken();

    Bundle getExtras();

}
