/*
 * Marks a failure in group data, with code -9 and a localized message.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class GroupDataException( exception: Exception? = null) : JSONDataException( exception )
{
    override fun getErrorCode(): Int {
        return -9
    }

    /**
     * Appends the code after the letters, giving the resource text then "\nError code: GCD-9".
     */
    override fun describe(): String {
        return StringBuilder().append(DCApplication.getInstance().getString(R.string.error_group_data)).append(("\nError code: GCD")).append(getErrorCode()).toString()
    }
}
