/*
 * Gives three pull-stream states, each with an Int code. getPlayerState maps a code back to its
 * object, e.g. 2 gives PLAYING, and any other code gives null.
 */
package com.ry.live.base

/**
 * 拉流状态
 */
sealed class PlayerState(val value: Int) {
    object NO_PLAY : PlayerState(0)
    object PLAY_REQUESTING : PlayerState(1)
    object PLAYING : PlayerState(2)

    companion object {
        fun getPlayerState(value: Int):PlayerState?{
            when(value){
                NO_PLAY.value->return NO_PLAY
                PLAY_REQUESTING.value->return PLAY_REQUESTING
                PLAYING.value->return PLAYING
                else ->return null
            }
        }
    }

}
