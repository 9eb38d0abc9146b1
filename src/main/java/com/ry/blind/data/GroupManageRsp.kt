/*
 * Holds a group's id, name, headUrl and number, serializable through both kotlinx.serialization
 * and Java serialization.
 */
package com.ry.blind.data

import kotlinx.serialization.Serializable

@Serializable
open class GroupManageRsp(
    var id: Int = 0,
    var name: String = "",
    var headUrl: String = "",
    var number: Int = 0
) : java.io.Serializable
