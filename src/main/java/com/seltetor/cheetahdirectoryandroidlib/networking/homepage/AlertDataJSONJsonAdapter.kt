/*
 * Converts AlertDataJSON to and from a JSON object with eight keys and hands the nested config,
 * action and icon objects to their own adapters. fromJson collects each key into a local, requires
 * id and title to be present and non-null, and records in mask0 whether config and action
 * appeared. If both did, it calls the constructor directly. Otherwise it uses the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertDataJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
      "start_date", "end_date", "config", "action", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the same String lookup as stringAdapter. Required and optional strings differ only
   * in the explicit null checks in fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val configAdapter: JsonAdapter<AlertDataConfigJSON> =
      moshi.adapter(AlertDataConfigJSON::class.java, emptySet(), "config")

  private val actionAdapter: JsonAdapter<AlertDataActionJSON> =
      moshi.adapter(AlertDataActionJSON::class.java, emptySet(), "action")

  private val iconAdapter: JsonAdapter<AlertDataIconJSON> =
      moshi.adapter(AlertDataIconJSON::class.java, emptySet(), "icon")

  @Volatile
  private var constructorRef: Constructor<AlertDataJSON>? = null

  public override fun fromJson(reader: JsonReader): AlertDataJSON {
    reader.beginObject()
    // Bits 5 and 6 stand for config and action, the constructor parameters with defaults; a
    // cleared bit means that key was seen.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var startDateStr: String? = null
    var endDateStr: String? = null
    var config: AlertDataConfigJSON? = null
    var action: AlertDataActionJSON? = null
    var icon: AlertDataIconJSON? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> startDateStr = nullableStringAdapter.fromJson(reader)
        4 -> endDateStr = nullableStringAdapter.fromJson(reader)
        5 -> {
          config = configAdapter.fromJson(reader)
          // 0x20 is bit 5. It is cleared even when the value is JSON null, which then passes null
          // explicitly instead of the default.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          action = actionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -97 is -1 with bits 5 and 6 (32 + 64) cleared, meaning config and action were both in the
    // input. With only config present the mask is -33, so the reflective path runs with bit 6
    // still set.
    if (mask0 == -97) {
      return AlertDataJSON(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description,
          startDateStr = startDateStr,
          endDateStr = endDateStr,
          config = config,
          action = action,
          icon = icon
      )
    }
    // The parameter types must match the primary constructor, followed by the Int mask and the
    // marker. Adding or reordering fields means changing this list and the mask bits together.
    val localConstructor = this.constructorRef ?: AlertDataJSON::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, AlertDataConfigJSON::class.java, AlertDataActionJSON::class.java, AlertDataIconJSON::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    constructorRef = localConstructor
    // The trailing null fills the marker parameter; a missing id or title fails here just as on
    // the direct path.
    return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          startDateStr,
          endDateStr,
          config,
          action,
          icon,
          mask0,
          null
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AlertDataJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value_.startDateStr)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value_.endDateStr)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * 35 = 21 prefix characters + 13 for AlertDataJSON + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AlertDataJSON").append(')')
    }
}
