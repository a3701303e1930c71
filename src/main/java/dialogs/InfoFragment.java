/*
 * The same message dialog as AlertFragment, with the information icon in place of the alert icon.
 */
package dialogs;

import android.os.Bundle;

/**
 * A piece of information the user acknowledges with OK.
 */
public class InfoFragment extends AlertFragment {

    /**
     * Stores the message under the key that AlertFragment.onCreateDialog reads.
     */
    public static InfoFragment newInstance(String message) {
        InfoFragment dialog = new InfoFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getIconRes() {
        return android.R.drawable.ic_dialog_info;
    }
}
