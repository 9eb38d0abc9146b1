/*
 * Sealed set of video call results, so a when over it can handle every case.
 */
package com.ry.message.ui.intent

import com.obreren.common.base.BusinessIntent
import com.ry.message.api.VideoAssistRsp

sealed class CallIntent : BusinessIntent {
    data class GetVideoCallInfo(val data: VideoAssistRsp) : CallIntent()
    /**
     * Holds assistPosition, giftSvga and giftNumber as one value.
     */
    data class CallAssistSuccess(val assistPosition: Int, val giftSvga: String, val giftNumber: Int) : CallIntent()
}
