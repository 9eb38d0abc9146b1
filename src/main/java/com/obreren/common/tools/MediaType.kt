package com.obreren.common.tools

/**
 * Closed set of two singleton media kinds: photo or video.
 */
sealed class MediaType {
    object Photo : MediaType()
    object Video : MediaType()
}
