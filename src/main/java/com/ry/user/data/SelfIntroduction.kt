/*
 * Introduction text and picture url, both empty by default and also Java-serializable.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
data class SelfIntroduction(
    val selfIntroduction: String = "",
    val picture: String = ""
) : java.io.Serializable
