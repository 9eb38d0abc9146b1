/*
 * Holds a resource URL and an icon URL, serializable by kotlinx or Java; either field may be
 * omitted when decoding.
 */
package com.obreren.common.data.entity

import kotlinx.serialization.Serializable

@Serializable
class UserRecallData(
    val resourceUrl: String = "",
    val iconUrl: String = "",
) : java.io.Serializable
