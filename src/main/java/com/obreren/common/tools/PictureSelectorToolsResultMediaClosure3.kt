/*
 * No-argument function object; calling invoke does nothing at all.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultMediaClosure3 : () -> Unit {
    override fun invoke() {
    }
}
