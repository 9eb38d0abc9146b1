/*
 * A no-op zero-argument function object that does nothing when invoked.
 */
package com.ry.user.ui.activity

internal object MyAuthActivityInitListenerHandleOnBackPressedClosure5x1 : () -> Unit {
  override fun invoke() {}
}
