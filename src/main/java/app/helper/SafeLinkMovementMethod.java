/*
 * Link handling for a TextView that catches ActivityNotFoundException, so tapping a link that no
 * installed app can open does nothing instead of crashing. One lazily created instance is shared
 * by all callers.
 */
package app.helper;

import android.content.ActivityNotFoundException;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {
    private static SafeLinkMovementMethod instance;

    public static SafeLinkMovementMethod getInstance() {
        if (instance == null)
            instance = new SafeLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (ActivityNotFoundException ex) {
            // Returning true reports the touch as handled, so the failed tap is not passed on for
            // further handling.
            return true;
        }
    }
}
