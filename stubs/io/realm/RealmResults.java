// Stand-in for Realm's io.realm.RealmResults: the objects a RealmQuery found. While it has change
// listeners, the query is run again after each committed write transaction of its Realm and the
// listeners are told.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements Realm.Observer {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final ChangeListeners<RealmResults<E>> listeners = new ChangeListeners<>();
    private volatile List<E> rows;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.rows = query.run();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** True while its Realm is open; this stand-in's Realm is never closed. */
    public boolean isValid() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.add(listener) && realm != null) {
            realm.observe(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.remove(listener) && realm != null) {
            realm.stopObserving(this);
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
        listeners.post(() -> {
            rows = query.run();
            listeners.tell(this);
        });
    }
}
