// Stand-in for Realm's io.realm.RealmObject: the base class of the app's Realm models
// (realmdata/*RM). Objects are plain Java objects; io.realm.Realm keeps them in memory.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
