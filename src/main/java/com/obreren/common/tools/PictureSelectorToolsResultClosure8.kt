/*
 * Parameterless function object; its invoke body is empty here.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure8 : () -> Unit {
    override fun invoke() {
    }
}
