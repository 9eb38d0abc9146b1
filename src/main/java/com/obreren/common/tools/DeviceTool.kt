/*
 * Reads the distribution channel embedded in the installed package through ChannelReaderUtil and
 * turns it into a channel string or a display name. Each method reads the channel afresh from the
 * application context on every call.
 */
package com.obreren.common.tools

import android.content.Context
import com.obreren.commonres.R
import com.tencent.vasdolly.helper.ChannelReaderUtil

object DeviceTool {
    /**
     * 获取 渠道号
     */
    fun getAppMetaData(context: Context): String {
        // A missing or empty channel is reported as the official channel string rather than as an
        // empty value.
        val channel = ChannelReaderUtil.getChannel(context.applicationContext)
        return if (channel.isNullOrEmpty()) {
            "official_official_official"
        } else channel
    }

    fun getAppName(context: Context): String {

        val channel = ChannelReaderUtil.getChannel(context.applicationContext)
        if (channel.isNullOrEmpty()) {
            return context.getString(R.string.app_name)
        }

        if (channel == "huawei_huawei_huawei") {
            return context.getString(R.string.app_name)
        }

        if (channel == "oppo_oppo_oppo") {
            return context.getString(R.string.app_oppo_name)
        }

        if (channel == "vivo_vivo_vivo") {
            return context.getString(R.string.app_vivo_name)
        }

        if (channel == "xiaomi_xiaomi_xiaomi") {
            return context.getString(R.string.app_xiaomi_name)
        }

        //其他占位
        return context.getString(com.drake.brv.R.string.app_name)
    }
}
