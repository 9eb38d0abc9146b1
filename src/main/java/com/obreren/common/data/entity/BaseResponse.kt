package com.obreren.common.data.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the payload take the defaults below.
 */
@Serializable
data class BaseResponse<T>(
    val code: Int = 0,
    val title: String = "",
    val message: String = "",
    val showTips: Boolean = false,
    @SerialName("data")
    val originData: T? = null
) {
    // Falls back to an empty JSON object parsed by Gson when no data was sent
    val data: T
        get() = originData ?: run {
            val type = object : TypeToken<T>() {}.type
            // Nothing is cached, so each read while originData is null parses and returns a new
            // instance.
            return Gson().fromJson("{}", type)
        }
}
