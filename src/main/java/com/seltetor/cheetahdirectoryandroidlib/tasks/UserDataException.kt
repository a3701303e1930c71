/*
 * Marks a failure in user data, with code -11 and a localized message.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class UserDataException( exception: Exception? = null) : JSONDataException( exception )
{
    override fun getErrorCode(): Int {
        return -11
    }

    override fun describe(): String {
        // Yields the error_user_data text followed by "\nError code: UCD-11".
        return StringBuilder().append(DCApplication.getInstance().getString(R.string.error_user_data)).append(("\nError code: UCD")).append(getErrorCode()).toString()
    }
}
