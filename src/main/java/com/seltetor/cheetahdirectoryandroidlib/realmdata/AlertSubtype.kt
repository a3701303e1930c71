/*
 * Alert subtypes; nullValueOf maps null to null and throws for unknown names.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

enum class AlertSubtype {
    dis,
    nondis;
    companion object {
        fun nullValueOf(value: String?) = if (value != null) AlertSubtype.valueOf(value) else null
    }
}
