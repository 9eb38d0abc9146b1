/*
 * Closed set of call states, each carrying a numeric state code.
 */
package com.ry.live.base

sealed class CallStatus(val state: Int) {

    // 空闲状态
    object NONE : CallStatus(0)

    // 等待应答，收到应答
    object WAITING : CallStatus(1)

    // 正在通话中
    object CALLING : CallStatus(2)
}
