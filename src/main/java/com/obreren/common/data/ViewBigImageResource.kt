/*
 * Names the source of a large-image view: Dynamic is 0, Album is 1.
 */
package com.obreren.common.data

sealed class ViewBigImageResource(val value: Int){

    object Dynamic: ViewBigImageResource(0)
    object Album: ViewBigImageResource(1)

}
