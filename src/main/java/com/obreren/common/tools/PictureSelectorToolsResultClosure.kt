/*
 * Function object over a list of strings whose invoke does nothing.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
