// Stand-in for SVGAPlayer (not served by Maven Central): only what the app calls.
package com.opensource.svgaplayer

import android.text.StaticLayout

/** Replacements for named layers of an animation: images by URL, texts, clickable layers. */
class SVGADynamicEntity {
    val dynamicImageUrls = mutableMapOf<String, String>()
    val dynamicTexts = mutableMapOf<String, StaticLayout>()
    val clickKeys = mutableListOf<String>()

    fun setDynamicImage(url: String, forKey: String) {
        dynamicImageUrls[forKey] = url
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicTexts[forKey] = layoutText
    }

    fun setClickArea(clickKey: String) {
        clickKeys.add(clickKey)
    }
}
