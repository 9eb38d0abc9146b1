/*
 * Holds one address record, serializable by both kotlinx.serialization and java.io; defaults let
 * absent keys decode.
 */
package com.ry.user.data

import kotlinx.serialization.Serializable

@Serializable
open class AddressRsp (
    var id:Long = 0,
    var name:String = "",
    var mobile:String = "",
    var address:String = ""
): java.io.Serializable
