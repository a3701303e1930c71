/*
 * Marks a failure in parsing group data, with code -10, and adds the wrapped exception to its
 * message.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class GroupDataParsingException( exception: Exception? = null) : JSONDataException( exception )
{
    override fun getErrorCode(): Int {
        return -10
    }

    override fun describe(): String {
        // Gives "GCP-10" after the text, then the wrapped exception's toString, which is "null"
        // when none was given.
        return StringBuilder().append(DCApplication.getInstance().getString(R.string.error_group_data)).append(("\nError code: GCP")).append(getErrorCode()).append("\n$exception").toString()
    }
}
