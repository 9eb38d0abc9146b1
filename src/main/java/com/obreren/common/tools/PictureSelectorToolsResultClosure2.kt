/*
 * Function object over a string; invoke ignores its argument entirely.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
