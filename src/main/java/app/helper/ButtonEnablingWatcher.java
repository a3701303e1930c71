/*
 * Enables or disables a button on the activity as the user types, depending on whether the text
 * passes the configured pattern. Email input is checked through UrlHashBuilder.isValidEmail; any
 * other pattern also requires at least eight characters. The button's clickable state and its text
 * colour are changed together.
 */
package app.helper;

import android.app.Activity;
import android.util.Patterns;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.adapters.SimpleTextWatcher;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.regex.Pattern;

public class ButtonEnablingWatcher extends SimpleTextWatcher {
    private final Activity activity;
    private final Pattern pattern;
    private int buttonId;

    public ButtonEnablingWatcher(Activity activity, int buttonId, Pattern pattern) {
        this.activity = activity;
        this.pattern = pattern;
        this.buttonId = buttonId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Boolean enableButton = null;
        if (s.length() > 0) {
            // The email case is recognised by equality with the platform EMAIL_ADDRESS pattern
            // object and is delegated to isValidEmail, with no minimum length.
            if (pattern.equals(Patterns.EMAIL_ADDRESS)) {
                if (UrlHashBuilder.isValidEmail(s.toString())) {
                    enableButton = Boolean.TRUE;
                } else {
                    enableButton = Boolean.FALSE;
                }
            } else if (s.length() >= 8 && pattern.matcher(s).matches()) {
                enableButton = Boolean.TRUE;
            } else {
                enableButton = Boolean.FALSE;
            }
        } else {
            enableButton = Boolean.FALSE;
        }

        if (enableButton == null) {
            return;
        }

        // The button is looked up on every change; if no view with that id exists in the activity,
        // nothing happens.
        Button button = activity.findViewById(buttonId);
        if (button == null) {
            return;
        }

        if (enableButton == Boolean.TRUE) {
            // State and colour are changed only when they differ from the requested state, so
            // repeated keystrokes leave an already correct button alone.
            if (!button.isClickable()) {
                button.setClickable(true);
                button.setTextColor(
                        ContextCompat.getColor(activity, R.color.enabled_button));
            }
        } else {
            if (button.isClickable()) {
                button.setClickable(false);
                button.setTextColor(
                        ContextCompat.getColor(activity, R.color.disabled_button));
            }
        }
    }
}
