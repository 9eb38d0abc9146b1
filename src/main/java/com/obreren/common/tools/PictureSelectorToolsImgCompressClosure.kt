/*
 * Function object taking a string; invoke ignores it and returns.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsImgCompressClosure : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
