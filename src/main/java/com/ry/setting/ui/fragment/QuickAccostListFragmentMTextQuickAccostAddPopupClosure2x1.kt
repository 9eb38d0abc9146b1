/*
 * Forwards typed text to the fragment's view model as a text quick accost. Blank input such as "
 * " fails the check and is dropped.
 */
package com.ry.setting.ui.fragment

internal class QuickAccostListFragmentMTextQuickAccostAddPopupClosure2x1(private val fragment: QuickAccostListFragment) :
    (String) -> Unit {
    override fun invoke(text: String) {
        //文字Message
        if (text.isNotEmpty() && !text.isBlank()) {
            fragment.viewModel.addTextQuickAccost(text)
        }
    }
}
