/*
 * Defines the room state change reasons as singletons coded 0 to 8, in the order the states are
 * declared, and resolves a raw code back to its singleton.
 */
package com.ry.live.base

sealed class RoomStateChangeReason private constructor(val value: Int) {
    companion object {

        /**
         * Checks the code against each reason in order. Unlike the scenario lookup there is no
         * fallback: any code outside 0 to 8, such as -1 or 9, returns null, so callers must handle
         * a missing reason.
         */
        fun getRoomStateChangeReason(value: Int): RoomStateChangeReason? {
            return if (value == LOGGING.value) {
                LOGGING
            } else if (value == LOGINED.value) {
                LOGINED
            } else if (value == LOGIN_FAILED.value) {
                LOGIN_FAILED
            } else if (value == RECONNECTING.value) {
                RECONNECTING
            } else if (value == RECONNECTED.value) {
                RECONNECTED
            } else if (value == RECONNECT_FAILED.value) {
                RECONNECT_FAILED
            } else if (value == KICK_OUT.value) {
                KICK_OUT
            } else if (value == LOGOUT.value) {
                LOGOUT
            } else if (value == LOGOUT_FAILED.value) {
                LOGOUT_FAILED
            } else null
        }
    }

    object LOGGING : RoomStateChangeReason(0)
    object LOGINED : RoomStateChangeReason(1)
    object LOGIN_FAILED : RoomStateChangeReason(2)
    object RECONNECTING : RoomStateChangeReason(3)
    object RECONNECTED : RoomStateChangeReason(4)
    object RECONNECT_FAILED : RoomStateChangeReason(5)
    object KICK_OUT : RoomStateChangeReason(6)
    object LOGOUT : RoomStateChangeReason(7)
    object LOGOUT_FAILED : RoomStateChangeReason(8)
}
