/*
 * Zero-argument callback with an empty body, so invoking it has no effect.
 */
package com.ry.message.ui.activity

internal object C2CChatActivityShowIncomeRuleDialogClosure : () -> Unit {
    override fun invoke() {
    }
}
