/*
 * Function object over a LocalMediaEntity list; invoke ignores the list and returns.
 */
package com.obreren.common.tools

import com.obreren.common.data.entity.LocalMediaEntity

internal object PictureSelectorToolsResultMediaClosure : (List<LocalMediaEntity>) -> Unit {
    override fun invoke(it: List<LocalMediaEntity>) {
    }
}
