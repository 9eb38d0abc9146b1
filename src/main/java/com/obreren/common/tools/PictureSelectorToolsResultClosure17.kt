/*
 * Accepts a list of strings; the invoke body is empty.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure17 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
