/*
 * Pairs a LiveUser with a stream ID and tracks its publish, play, camera and mic states. These
 * start as not publishing, not playing and devices open, and equality ignores them.
 */
package com.ry.live.base

class LiveStream(val user: LiveUser, val streamID: String) {

    var publisherState: PublisherState = PublisherState.NO_PUBLISH
    var playerState: PlayerState = PlayerState.NO_PLAY
    var cameraState: RemoteDeviceState = RemoteDeviceState.OPEN
    var micState: RemoteDeviceState = RemoteDeviceState.OPEN


    /**
     * 按用户和流ID判断是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        val stream = other as LiveStream
        return stream.user == user && stream.streamID == streamID
    }

    override fun hashCode(): Int {
        // Sums the user's hash, which is based on userId, with the streamID hash, so it agrees
        // with equals.
        return user.hashCode() + streamID.hashCode()
    }
}
