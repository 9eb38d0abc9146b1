// Stand-in for SVGAPlayer (not served by Maven Central): only what the app calls.
package com.opensource.svgaplayer

/**
 * A loaded animation file. There is no renderer here, so the entity just keeps the bytes it was
 * read from and the name of their source.
 */
class SVGAVideoEntity(val source: String, val data: ByteArray)
