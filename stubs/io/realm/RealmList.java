// Stand-in for Realm's io.realm.RealmList: a list field of a Realm model. A list the app makes
// is unmanaged; it becomes managed when Realm.insertOrUpdate stores the object that holds it, and
// then tells its change listeners after each committed write transaction.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> implements Realm.Observer {
    Realm realm;
    private final ChangeListeners<RealmList<E>> listeners = new ChangeListeners<>();

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, () -> new ArrayList<>(this));
    }

    public boolean isManaged() {
        return realm != null;
    }

    /** True while its Realm is open; this stand-in's Realm is never closed. */
    public boolean isValid() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (listeners.add(listener) && realm != null) {
            realm.observe(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        if (realm != null) {
            realm.stopObserving(this);
        }
    }

    @Override
    public void onCommit() {
        listeners.post(() -> listeners.tell(this));
    }
}
