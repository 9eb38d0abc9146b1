/*
 * Holds two call types, coded 1 and 2; this class offers no lookup from a raw code.
 */
package com.ry.live.base

sealed class RoomType private constructor(val value: Int) {

    object AUDIO_CALL : RoomType(1) // 音频通话
    object VIDEO_CALL : RoomType(2) // 视频通话
}
