package handler;

import android.content.DialogInterface;

import model.DialogType;

/**
 * Holds the listener of the buttons of the typed dialogs (dialogs.ErrorDialog) shown to the sign-up host.
 */
public final class ContactChangeHandler {

    private ContactChangeHandler() {
    }

    public interface ButtonListener {
        void onPositiveButtonClicked(DialogInterface dialog, DialogType type);

        void onNegativeButtonClicked(DialogInterface dialog, DialogType type);

        void onNeutralButtonClicked(DialogInterface dialog, DialogType type);
    }
}
