/*
 * Function object taking nothing; invoking it has no effect.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure9 : () -> Unit {
    override fun invoke() {
    }
}
