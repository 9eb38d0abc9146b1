/*
 * Decodes SVGA animations from a URL or an asset name through a single lazily built parser. Each
 * successful result goes into an in-memory map keyed by that string, so a repeat request completes
 * synchronously from the map without parsing again. Failures are passed on and never stored.
 */
package com.obreren.common.anim

import com.obreren.mvi.application.BaseApplication
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * SVGA 解析，解析过的动画按地址缓存
 */
class SVGAParserUtils private constructor() {

    companion object {
        /**
         * Renames the JVM getter so it does not collide with getInstance() below, which would
         * otherwise have the same JVM name.
         */
        @get:JvmName("instance")
        val instance: SVGAParserUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SVGAParserUtils() }

        fun getInstance() = instance
    }

    private val parser by lazy { SVGAParser(BaseApplication.instance) }
    private val cache = mutableMapOf<String, SVGAVideoEntity>()

    fun decodeFromUrl(url: String, callback: SVGAParser.ParseCompletion) =
        decode(url, callback) { parser.decodeFromURL(URL(url), it) }

    fun decodeFromAssets(name: String, callback: SVGAParser.ParseCompletion) =
        decode(name, callback) { parser.decodeFromAssets(name, it) }

    private fun decode(key: String, callback: SVGAParser.ParseCompletion, parse: (SVGAParser.ParseCompletion) -> Unit) {
        cache[key]?.let { return callback.onComplete(it) }
        parse(object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Stored before the caller is told, so a request made inside onComplete already
                // finds the cache entry.
                cache[key] = videoItem
                callback.onComplete(videoItem)
            }

            override fun onError() = callback.onError()
        })
    }
}
