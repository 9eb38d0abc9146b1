/*
 * Takes one string; invoke returns immediately without reading it.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure18 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
