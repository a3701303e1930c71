// Stand-in for Realm's io.realm.RealmModel (Realm needs its native library and bytecode
// transformer, neither of which runs on the JVM): marks a class whose objects a Realm stores.
package io.realm;

public interface RealmModel {
}
