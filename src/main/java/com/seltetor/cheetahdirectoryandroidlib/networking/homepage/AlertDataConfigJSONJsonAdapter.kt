/*
 * Maps AlertDataConfigJSON to and from a JSON object whose keys ok_button, dis_button, type,
 * subtype and interval are matched by index through options. Only type is required: fromJson fails
 * on an explicit null for it while reading, and on its absence after the object ends. The other
 * four fields stay null when missing. toJson writes all five keys in that fixed order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertDataConfigJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataConfigJSON>() {
  /**
   * The position of each name here is the branch number in fromJson, so reordering the names
   * without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ok_button", "dis_button", "type",
      "subtype", "interval")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreeButtonTxt")

  /**
   * Same String type as stringAdapter, looked up under alertType; fromJson rejects its nulls by
   * hand.
   */
  private val alertTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alertType")

  public override fun fromJson(reader: JsonReader): AlertDataConfigJSON {
    reader.beginObject()
    var agreeButtonTxt: String? = null
    var snoozeButtonTxt: String? = null
    var alertType: String? = null
    var alertSubType: String? = null
    var alertInterval: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agreeButtonTxt = stringAdapter.fromJson(reader)
        1 -> snoozeButtonTxt = stringAdapter.fromJson(reader)
        2 -> {
          alertType = alertTypeAdapter.fromJson(reader)
          // An explicit "type": null fails here, while reading, and the error names both the
          // Kotlin property and the JSON key.
          if (alertType == null) {
            throw Util.unexpectedNull("alertType", "type", reader)
          }
        }
        3 -> alertSubType = stringAdapter.fromJson(reader)
        4 -> alertInterval = stringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1. Both its name and its value must be consumed so the reader
          // stays aligned for the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Catches a type key that never appeared; for example {"ok_button":"OK"} reaches here with
    // alertType still null.
    if (alertType == null) {
      throw Util.missingProperty("alertType", "type", reader)
    }
    return AlertDataConfigJSON(
        agreeButtonTxt = agreeButtonTxt,
        snoozeButtonTxt = snoozeButtonTxt,
        alertType = alertType,
        alertSubType = alertSubType,
        alertInterval = alertInterval
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AlertDataConfigJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ok_button")
    stringAdapter.toJson(writer, value_.agreeButtonTxt)
    writer.name("dis_button")
    stringAdapter.toJson(writer, value_.snoozeButtonTxt)
    writer.name("type")
    alertTypeAdapter.toJson(writer, value_.alertType)
    writer.name("subtype")
    stringAdapter.toJson(writer, value_.alertSubType)
    writer.name("interval")
    stringAdapter.toJson(writer, value_.alertInterval)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 prefix characters, 19 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlertDataConfigJSON").append(')')
    }
}
