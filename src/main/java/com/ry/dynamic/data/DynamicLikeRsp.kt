/*
 * Holds a like count and a liked flag, which can be passed as a Parcelable or serialized.
 */
package com.ry.dynamic.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
open class DynamicLikeRsp(
    var likeCnt:Int = 0,
    var myLike:Boolean = false
): Parcelable
