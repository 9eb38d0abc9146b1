/*
 * Returns the encoded path without its first slash, e.g. "/a/b" becomes "a/b".
 */
package com.coder.vincent.sharp_retrofit.utils

import okhttp3.HttpUrl

fun HttpUrl.jointEncodedPath(): String {
    val encodedPath = encodedPath()

    return encodedPath.replaceFirst("/", "")
}
