/*
 * Builds the Moshi converter that Retrofit uses, adding a URL string adapter ahead of the
 * reflection-based Kotlin factory.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.MalformedURLException
import java.net.URL
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class MyMoshi {
  companion object {
    fun createConverterFactory(): MoshiConverterFactory {
      val moshi = Moshi.Builder()
          .add(URLAdapter)
          .add(KotlinJsonAdapterFactory()) // <-- Add Kotlin adapter factory
          .build()
      // asLenient lets the converter accept JSON that strict parsing would reject.
      return MoshiConverterFactory.create(moshi).asLenient()
    }
    object URLAdapter {
      /**
       * A string that is not a valid URL throws MalformedURLException during parsing.
       */
      @FromJson
      @Throws(MalformedURLException::class)
      fun fromJson(string: String) = URL(string)
      @ToJson fun toJson(value: URL) = value.toString()
    }
  }
}
