/*
 * One serializable text entry; a missing content field decodes as empty.
 */
package com.ry.main.data

import kotlinx.serialization.Serializable

@Serializable
class PneumaticItemRsp(
    val content: String = "",
)
