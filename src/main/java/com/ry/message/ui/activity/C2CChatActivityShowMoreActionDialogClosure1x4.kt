/*
 * Ignores its Boolean and removes the current chat partner from the blacklist through the view
 * model; null chat info does nothing.
 */
package com.ry.message.ui.activity

internal class C2CChatActivityShowMoreActionDialogClosure1x4(
    private val activity: C2CChatActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.chatInfo?.let {
            activity.viewModel.deleteBlacklist(it.id.toLong())
        }
    }
}
