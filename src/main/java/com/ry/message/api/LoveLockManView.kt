/*
 * Serializable holder of a love-lock status code, defaulting to 0.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

@Serializable
open class LoveLockManView(
    val status: Int = 0
)
