/*
 * Reports whether the right-side drawer is usable, treating an undefined lock mode as unlocked.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.isDrawerUnlocked(): Boolean {
    val lockMode = getDrawerLockMode(Gravity.RIGHT)
    return (lockMode == DrawerLayout.LOCK_MODE_UNLOCKED) || (lockMode == DrawerLayout.LOCK_MODE_UNDEFINED)
}
