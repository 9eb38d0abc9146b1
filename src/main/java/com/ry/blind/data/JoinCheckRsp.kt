package com.ry.blind.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 入群申请（审核列表）
 */
@Parcelize
@Serializable
data class JoinCheckRsp(
    var id: Int = 0, //申请记录id
    var headUrl: String = "",
    var name: String = "",
    var createTime: String = "",
    var status: Int = 0, //1.审核中,2.已通过,3.已拒绝
    var sex: Int = 0, //1.男
    var age: Int = 0,
    var wechatCode: String = "",
    var job: String = "",
    var salary: String = "",
    var hy: Int = 0, //1.已婚,2.未婚,其他离异
    var joinTarget: String = ""
) : Parcelable
