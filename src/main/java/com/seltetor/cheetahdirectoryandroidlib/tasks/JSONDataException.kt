/*
 * Base for data errors that carry a numeric code and a readable description.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

/**
 * The wrapped exception is kept in a property and is not passed to Exception as the cause.
 */
abstract class JSONDataException(val exception: Exception? = null) : Exception()
{
    abstract fun describe(): String
    abstract fun getErrorCode(): Int
}
