package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 *  申请加入小队的提交实体信息
 */
@Parcelize
@Serializable
data class JoinApplyGroupPost(

    //姓名
    var name: String="",

    //年龄
    var age: Int=0,

    //职业
    var job: String="",

    //微信号
    var wechatCode: String="",

    //想加入小队的理由
    var joinTarget: String="",

    //收入预期
    var salary: String="",

    //徽印
    var hy: Int=0,

    //组id
    var groupId: Int=0,

    //身份证正面
    var idcardFront: String="",

    //身份证反面
    var idcardBack: String="",

    //学历证明
    var educationCertificate: String="",

    //收入证明
    var incomeCertificate: String=""

)  : Parcelable
