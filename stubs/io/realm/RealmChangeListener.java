// Stand-in for Realm's io.realm.RealmChangeListener: told of a collection after a write
// transaction of its Realm has been committed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
