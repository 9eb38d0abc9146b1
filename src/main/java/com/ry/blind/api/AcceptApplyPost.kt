package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 审核通过入群申请：申请记录id，状态 2
 */
@Parcelize
@Serializable
data class AcceptApplyPost(
    var id: Int = 0,
    var status: Int = 0) : Parcelable
