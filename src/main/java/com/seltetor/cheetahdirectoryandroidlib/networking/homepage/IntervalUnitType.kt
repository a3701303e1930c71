package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

enum class IntervalUnitType(private val text: String) {
  SECOND("s"),
  MINUTE("m"),
  HOUR("h"),
  DAY("d");

  companion object {
    /**
     * Matches the unit letter, such as "d" for DAY; null or any other string gives null.
     */
    fun fromText(text: String?) : IntervalUnitType? = values().firstOrNull { it.text == text }
  }
}
