/*
 * Pairs a display name with a list of ActiveManageRsp items, serializable both ways, with the list
 * empty by default.
 */
package com.ry.blind.data

import kotlinx.serialization.Serializable

@Serializable
open class GroupActives(
    var name: String = "群活动",
    var actives: List<ActiveManageRsp> = emptyList(),
) : java.io.Serializable
