/*
 * Parameterless function object; calling invoke has no effect at all.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure14 : () -> Unit {
    override fun invoke() {
    }
}
