/*
 * Realm record pairing one AlertRM with its display state: whether the user agreed, whether it was
 * shown, and the last snooze time. Each starts false or 0 until set.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import io.realm.RealmObject

open class AlertScheduleRM() : RealmObject() {
    var agreed : Boolean = false
    var showed : Boolean = false
    var lastSnoozedTime : Long = 0
    var alert : AlertRM? = null
    /**
     * Starts a schedule for the given alert with every flag cleared.
     */
    constructor(alert : AlertRM) : this() {
        this.alert = alert
    }
    constructor(
        agreed : Boolean = false,
        showed : Boolean = false,
        lastSnoozedTime : Long = 0,
        alert : AlertRM? = null
    ) : this() {
        this.agreed = agreed
        this.showed = showed
        this.lastSnoozedTime = lastSnoozedTime
        this.alert = alert
    }

    override fun toString(): String {
        return """
        AlertScheduleRM(
            agreed=$agreed, 
            showed=$showed, 
            lastSnoozedTime=$lastSnoozedTime, 
            alert=$alert
        )""".trimMargin()
    }
}
