// Stands in for Tencent COS object storage on the backend's side: `PUT /cos/<bucket>/<path>` keeps the bytes
// (signed with upload credentials from uaa/access_credentials), `GET /cos/<bucket>/<path>` serves them back.
package com.ry.mt.server

import java.net.URLDecoder

internal fun ApiServer.cosStorage() {

    raw("PUT", "cos") { exchange ->
        val credential = state.cosCredentials[exchange.requestHeaders.getFirst("x-cos-security-token") ?: ""]
        val auth = (exchange.requestHeaders.getFirst("Authorization") ?: "").split('&')
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val path = exchange.requestURI.rawPath
        val problem = when {
            credential == null -> "InvalidAccessKeyId"
            credential.expireTime < System.currentTimeMillis() / 1000 -> "ExpiredToken"
            auth["q-ak"] != credential.secretId || auth["q-sign"] != sign(credential.secretKey, "PUT\n$path") -> "SignatureDoesNotMatch"
            else -> null
        }
        if (problem != null) {
            // The refusal is only the bare error code as plain text, unlike Tencent COS, which
            // answers a refused request with an XML error document that carries the code.
            send(exchange, 403, "text/plain", problem.toByteArray())
            return@raw
        }
        val bytes = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
        state.cosObjects[cosKey(path)] = CosObject(bytes, type)
        send(exchange, 200, "text/plain", ByteArray(0))
    }

    raw("GET", "cos") { exchange ->
        val stored = state.cosObjects[cosKey(exchange.requestURI.rawPath)]
        if (stored == null) send(exchange, 404, "text/plain", "NoSuchKey".toByteArray())
        else send(exchange, 200, stored.contentType, stored.bytes)
    }
}

/** "/cos/bucket/user/1/a%20b.jpg" -> "bucket/user/1/a b.jpg" */
private fun cosKey(rawPath: String): String =
    rawPath.removePrefix("/cos/").split('/').joinToString("/") { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
