/*
 * Takes a list of strings; invoke returns without using it.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure12 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
