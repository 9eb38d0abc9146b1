/*
 * Pairs a rules text with a name that defaults to 入群需知, serializable through both kotlinx and Java
 * serialization.
 */
package com.ry.blind.data

import kotlinx.serialization.Serializable

@Serializable
open class GroupRules(
    var name: String = "入群需知",
    var rules: String = ""
) : java.io.Serializable
