/*
 * No-argument function object; invoke returns at once, no effect.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure3 : () -> Unit {
    override fun invoke() {
    }
}
