/*
 * Reads and writes UserDataContainerJSON, delegating each list to a Moshi list adapter built from
 * a parameterized List type for its element class. fromJson reads keys in any order into nullable
 * locals. It rejects a null result for any field as soon as that field is read, and rejects a
 * missing field after the object closes. toJson writes api_ver, groupData and securityData in that
 * order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDataContainerJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDataContainerJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("api_ver", "groupData",
      "securityData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "apiVersion")

  /**
   * Types.newParameterizedType builds the List<UserGroupDataJSON> type at runtime, because
   * List::class.java alone carries no element type.
   */
  private val groupDataAdapter: JsonAdapter<List<UserGroupDataJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserGroupDataJSON::class.java),
      emptySet(), "groupData")

  private val securityDataAdapter: JsonAdapter<List<SecurityDataJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SecurityDataJSON::class.java),
      emptySet(), "securityData")

  public override fun fromJson(reader: JsonReader): UserDataContainerJSON {
    var apiVersion: Int? = null
    var groupData: List<UserGroupDataJSON>? = null
    var securityData: List<SecurityDataJSON>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiVersion = intAdapter.fromJson(reader)
          if (apiVersion == null) {
            // The JSON key and the Kotlin name differ here, so both are passed and the error can
            // name the property and its key.
            throw Util.unexpectedNull("apiVersion", "api_ver", reader)
          }
        }
        1 -> {
          // An empty array [] passes this check as an empty list; only a null result throws.
          groupData = groupDataAdapter.fromJson(reader)
          if (groupData == null) {
            throw Util.unexpectedNull("groupData", "groupData", reader)
          }
        }
        2 -> {
          securityData = securityDataAdapter.fromJson(reader)
          if (securityData == null) {
            throw Util.unexpectedNull("securityData", "securityData", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis covers a key that never appeared; for example, {"api_ver":1,"groupData":[]} fails
    // on securityData.
    return UserDataContainerJSON(
        apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "api_ver", reader),
        groupData = groupData ?: throw Util.missingProperty("groupData", "groupData", reader),
        securityData = securityData ?: throw Util.missingProperty("securityData", "securityData",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserDataContainerJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_ver")
    intAdapter.toJson(writer, value.apiVersion)
    writer.name("groupData")
    groupDataAdapter.toJson(writer, value.groupData)
    writer.name("securityData")
    securityDataAdapter.toJson(writer, value.securityData)
    writer.endObject()
  }

  /**
   * 43 = 21 prefix + 21 type name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserDataContainerJSON").append(')') }
}
