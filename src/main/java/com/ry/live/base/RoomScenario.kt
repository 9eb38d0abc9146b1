/*
 * Defines the room scenarios as singletons, each holding an integer code in value, with codes 3 to
 * 10 and no gaps, and turns a raw code back into its singleton.
 */
package com.ry.live.base

sealed class RoomScenario private constructor(val value: Int) {
    companion object {

        /**
         * Compares the code with each singleton's value in turn. Any unknown code falls back to
         * DEFAULT rather than null, so callers always get a scenario: 0 or 11 both give DEFAULT,
         * the same result as 3.
         */
        fun getRoomScenario(value: Int): RoomScenario {
            return if (DEFAULT.value == value) {
                DEFAULT
            } else if (STANDARD_VIDEO_CALL.value == value) {
                STANDARD_VIDEO_CALL
            } else if (HIGH_QUALITY_VIDEO_CALL.value == value) {
                HIGH_QUALITY_VIDEO_CALL
            } else if (STANDARD_CHATROOM.value == value) {
                STANDARD_CHATROOM
            } else if (HIGH_QUALITY_CHATROOM.value == value) {
                HIGH_QUALITY_CHATROOM
            } else if (BROADCAST.value == value) {
                BROADCAST
            } else if (KARAOKE.value == value) {
                KARAOKE
            } else if (STANDARD_AUDIO_CALL.value == value) {
                STANDARD_AUDIO_CALL
            } else {
                DEFAULT
            }
        }
    }

    object DEFAULT : RoomScenario(3)
    object STANDARD_VIDEO_CALL : RoomScenario(4)
    object HIGH_QUALITY_VIDEO_CALL : RoomScenario(5)
    object STANDARD_CHATROOM : RoomScenario(6)
    object HIGH_QUALITY_CHATROOM : RoomScenario(7)
    object BROADCAST : RoomScenario(8)
    object KARAOKE : RoomScenario(9)
    object STANDARD_AUDIO_CALL : RoomScenario(10)
}
