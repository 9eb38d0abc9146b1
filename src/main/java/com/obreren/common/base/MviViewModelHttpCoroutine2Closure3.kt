/*
 * Singleton no-op function taking a Throwable; the error it receives is ignored.
 */
package com.obreren.common.base

internal object MviViewModelHttpCoroutine2Closure3 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
