/*
 * Function object over a string list; invoke leaves it untouched.
 */
package com.obreren.common.tools

internal object PictureSelectorToolsResultClosure6 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
