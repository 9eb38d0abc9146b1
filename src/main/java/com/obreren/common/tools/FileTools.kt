/*
 * Extensions that make sure a path exists as a file or directory, creating it when it is missing.
 */
package com.obreren.common.tools

import java.io.File
import java.io.IOException

fun File.isExistOrCreateNewFile(): Boolean {
    val result: Boolean
    try {
        result = when {
            this.exists() -> this.isFile
            // Only the direct parent is created, through mkdir, so missing ancestors further up
            // make this false.
            this.parentFile.isExistOrCreateNewDir() -> this.createNewFile()
            else -> false
        }
    } catch (ie: IOException) {
        ie.printStackTrace()
        return false
    }
    return result
}


fun File?.isExistOrCreateNewDir(): Boolean {
    return when {
        this == null -> false
        this.exists() -> this.isDirectory
        else -> this.mkdir()
    }
}
