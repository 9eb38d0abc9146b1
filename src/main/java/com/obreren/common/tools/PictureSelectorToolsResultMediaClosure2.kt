/*
 * Function object for one string; invoke returns without using it.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultMediaClosure2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
