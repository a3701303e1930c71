package app.contact;

import android.os.Bundle;

/**
 * One entry of the FragmentBackStack: the arguments the fragment is built again from.
 */
class BackStackEntry {
    final Bundle args;

    BackStackEntry(Bundle args) {
        this.args = args;
    }
}
