/*
 * Serializes a Parcelable, a list or a string-keyed map to JSON with a fresh Gson instance and
 * wraps it as an application/json request body.
 */
@file:JvmName("RepositoryManagerKt")

package com.obreren.common.http

import android.os.Parcelable
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

fun Parcelable.toRequestBody():RequestBody{
    return RequestBody.create(
        MediaType.parse("application/json"),
        Gson().toJson(this)
    )
}

fun List<Any>.toRequestBody():RequestBody{
    return RequestBody.create(
        MediaType.parse("application/json"),
        Gson().toJson(this)
    )
}

fun Map<String,Any>.toRequestBody():RequestBody{
    return RequestBody.create(
        MediaType.parse("application/json"),
        Gson().toJson(this)
    )
}
