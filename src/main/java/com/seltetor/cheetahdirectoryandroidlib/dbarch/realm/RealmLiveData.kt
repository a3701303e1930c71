package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import androidx.lifecycle.MutableLiveData

import io.realm.d1_2
import io.realm.r0_2
import io.realm.x0_2

class RealmLiveData<T: x0_2>(private var results: d1_2)
    : MutableLiveData<d1_2>() {

    /**
     * Every value the listener receives is published through setValue, which LiveData requires on
     * the main thread.
     */
    private val listener: r0_2<d1_2> = r0_2 { value -> setValue(value) }

    override fun onActive() {
        results.e(listener)
    }

    override fun onInactive() {
        results.j(listener)
    }

    override fun setValue(value: d1_2?) {
        if (value != results) {
            results.j(listener)
        }

        super.setValue(value)
    }
}
