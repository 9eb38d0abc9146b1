/*
 * Holds a group's entry-condition text, serializable by kotlinx and Java.
 */
package com.ry.blind.data

import kotlinx.serialization.Serializable

/**
 * Defaults allow construction with no arguments.
 */
@Serializable
open class GroupConditions(
    var name: String = "入群条件",
    var conditions: String = "",
) : java.io.Serializable
