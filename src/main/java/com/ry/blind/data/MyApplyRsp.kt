package com.ry.blind.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes.
 */
@Serializable
open class MyApplyRsp(
    var id: Int = 0, //报名记录id
    var groupId: Int = 0, //群组id
    var status: Int = 0, //状态,0.待支付,1.审核中,2.报名成功,3.报名失败,4.拒绝报名
    var name: String = "", //姓名
    var headUrl: String = "", //头像地址
    var qrCode: String = "", //二维码添加微信连接
    var failDesc: String = "", //失败原因
    var joinGold: Int = 0, //本次报名交易金
) : java.io.Serializable
