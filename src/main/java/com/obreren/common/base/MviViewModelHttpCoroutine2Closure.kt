/*
 * Singleton no-op function that takes no arguments and does nothing when invoked.
 */
package com.obreren.common.base

internal object MviViewModelHttpCoroutine2Closure : () -> Unit {
    override fun invoke() {
    }
}
