/*
 * Creates a Dialog on demand for whoever needs to show one.
 */
package app.ui;

import android.app.Dialog;

public interface DialogProvider {

    Dialog createDialog();
}
