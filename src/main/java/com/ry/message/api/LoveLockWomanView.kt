/*
 * Serializable love-lock status holder, open for subclassing; status defaults to 0.
 */
package com.ry.message.api

import kotlinx.serialization.Serializable

@Serializable
open class LoveLockWomanView(
    val status: Int = 0
)
