/*
 * Adds an extension that wraps RealmResults in a RealmLiveData.
 */
@file:JvmName("RealmLiveDataKt")

package com.seltetor.cheetahdirectoryandroidlib.dbarch.realm

import io.realm.RealmModel
import io.realm.RealmResults

fun <T: RealmModel> RealmResults<T>.asMutableLiveData(): RealmLiveData<T> = RealmLiveData(this)
