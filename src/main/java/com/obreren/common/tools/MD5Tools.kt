/*
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes, two digits per byte, giving 32 characters.
 */
package com.obreren.common.tools

import java.security.MessageDigest

object MD5Tools {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    fun getMD5String(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
