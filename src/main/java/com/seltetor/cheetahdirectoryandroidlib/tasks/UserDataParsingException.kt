/*
 * Marks a failure in parsing user data, with code -12; unlike the group variant, its message
 * leaves out the wrapped exception.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class UserDataParsingException( exception: Exception? = null) : JSONDataException( exception )
{
    override fun getErrorCode(): Int {
        return -12
    }

    override fun describe(): String {
        // Yields the error_user_data text followed by "\nError code: UCP-12".
        return StringBuilder().append(DCApplication.getInstance().getString(R.string.error_user_data)).append(("\nError code: UCP")).append(getErrorCode()).toString()
    }
}
