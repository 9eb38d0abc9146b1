package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 拒绝入群申请：申请记录id，状态 3，拒绝理由
 */
@Parcelize
@Serializable
data class RefuseApplyPost(
    var id: Int = 0,
    var status: Int = 0,
    var failDesc: String = "") : Parcelable
