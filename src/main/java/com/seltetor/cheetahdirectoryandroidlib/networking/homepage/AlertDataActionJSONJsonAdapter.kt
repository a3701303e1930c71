/*
 * Reads and writes AlertDataActionJSON as a JSON object with one key, url, and skips any other
 * key. fromJson records in a bit mask whether url appeared. It then either calls the constructor
 * directly or uses a cached reflective call to the Kotlin defaults constructor. toJson always
 * writes the url key.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertDataActionJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataActionJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<AlertDataActionJSON>? = null

  public override fun fromJson(reader: JsonReader): AlertDataActionJSON {
    reader.beginObject()
    var url: String? = null
    // Every bit starts set. Bit 0 is cleared once url is read, even when its value is null; a bit
    // still set tells the defaults constructor to use the class's own default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = urlAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with only bit 0 cleared, so url was present and the plain constructor applies. An
    // object without url keeps -1 and goes the reflective way.
    if (mask0 == -2) {
      return AlertDataActionJSON(url)
    }
    val localConstructor = this.constructorRef ?: AlertDataActionJSON::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    constructorRef = localConstructor
    return localConstructor.newInstance(
          url,
          mask0,
          null
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AlertDataActionJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlertDataActionJSON").append(')')
    }
}
