@file:JvmName("RealmLiveDataKt")

package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import io.realm.d1_2
import io.realm.x0_2

/**
 * T is not tied to the receiver, so callers state it or take it from the expected type.
 */
fun <T: x0_2> d1_2.asMutableLiveData(): RealmLiveData<T> = RealmLiveData(this)
