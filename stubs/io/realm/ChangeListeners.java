// Part of the Realm stand-in (see Realm.java): the change listeners of one RealmResults or
// RealmList, told on the thread (Looper) the first of them was added on, as Realm does.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ChangeListeners<T> {
    private final List<RealmChangeListener<T>> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;

    /** @return true when it is the first listener */
    synchronized boolean add(RealmChangeListener<T> listener) {
        if (listeners.isEmpty()) {
            Looper looper = Looper.myLooper();
            handler = looper == null ? null : new Handler(looper);
        }
        listeners.add(listener);
        return listeners.size() == 1;
    }

    /** @return true when no listener is left */
    synchronized boolean remove(RealmChangeListener<T> listener) {
        listeners.remove(listener);
        return listeners.isEmpty();
    }

    synchronized void clear() {
        listeners.clear();
    }

    void post(Runnable change) {
        Handler target;
        synchronized (this) {
            target = handler;
        }
        if (target == null) {
            change.run();
        } else {
            target.post(change);
        }
    }

    void tell(T collection) {
        for (RealmChangeListener<T> listener : listeners) {
            listener.onChange(collection);
        }
    }
}
