/*
 * Singleton no-op function taking a Boolean and a String; it ignores both.
 */
package com.obreren.common.base

internal object MviViewModelHttpCoroutine2Closure4 : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {
    }
}
