/*
 * Function object with no arguments whose invoke does nothing.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure19 : () -> Unit {
    override fun invoke() {
    }
}
