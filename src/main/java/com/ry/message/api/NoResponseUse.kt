/*
 * Adds a text field, empty by default, to User for both kotlinx and Java serialization.
 */
package com.ry.message.api

import com.obreren.common.data.entity.User
import kotlinx.serialization.Serializable

@Serializable
class NoResponseUse(
    val text: String = ""
): User(), java.io.Serializable
