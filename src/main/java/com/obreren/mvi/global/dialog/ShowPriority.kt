/*
 * Sort weights, highest first. Showing outranks all, so the displayed entry stays first.
 */
package com.obreren.mvi.global.dialog

sealed class ShowPriority(val value: Int) {
    object Normal : ShowPriority(0)
    object Medium : ShowPriority(1)
    object High : ShowPriority(2)
    object Showing : ShowPriority(999)
}
