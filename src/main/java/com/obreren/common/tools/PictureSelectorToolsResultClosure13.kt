/*
 * Function object for a string argument; invoke has no effect.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure13 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
