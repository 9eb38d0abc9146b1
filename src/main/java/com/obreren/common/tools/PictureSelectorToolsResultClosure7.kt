/*
 * Accepts a string argument; the invoke body does nothing with it.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure7 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
