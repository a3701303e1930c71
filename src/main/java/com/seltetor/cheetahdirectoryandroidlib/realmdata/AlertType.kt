/*
 * Alert display kinds; nullValueOf returns null for null and throws IllegalArgumentException
 * otherwise when unmatched.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

enum class AlertType {
    popup,
    slider;
    companion object {
        fun nullValueOf(value: String?) = if (value != null) AlertType.valueOf(value) else null
    }
}
