/*
 * Gives three push-stream states, each with an Int code. getPublisherState turns a code back into
 * its object, e.g. 1 gives PUBLISH_REQUESTING, and unknown codes such as 3 give null.
 */
package com.ry.live.base

/**
 * 推流状态
 */
sealed class PublisherState(val value: Int) {
    object NO_PUBLISH : PublisherState(0)
    object PUBLISH_REQUESTING : PublisherState(1)
    object PUBLISHING : PublisherState(2)

    companion object {
        fun getPublisherState(value: Int):PublisherState?{
            when(value){
                NO_PUBLISH.value->return NO_PUBLISH
                PUBLISH_REQUESTING.value->return PUBLISH_REQUESTING
                PUBLISHING.value->return PUBLISHING
                else ->return null
            }
        }
    }

}
