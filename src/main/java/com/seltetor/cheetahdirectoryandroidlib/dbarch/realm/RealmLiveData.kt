/*
 * Exposes Realm query results as LiveData: a change listener is attached only while observers are
 * active, and it pushes each updated result set through setValue.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import androidx.lifecycle.MutableLiveData

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData<T: RealmModel>(private var results: RealmResults<T>)
    : MutableLiveData<RealmResults<T>>() {

    private val listener: RealmChangeListener<RealmResults<T>> = RealmChangeListener { value -> setValue(value) }

    override fun onActive() {
        results.addChangeListener(listener)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }

    /**
     * Detaches the listener from the original results when a different object is set.
     */
    override fun setValue(value: RealmResults<T>?) {
        if (value != results) {
            results.removeChangeListener(listener)
        }

        super.setValue(value)
    }
}
