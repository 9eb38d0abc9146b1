/*
 * Wraps the given onPageSelected function as a callback and passes each index on to it unchanged.
 */
package com.ry.message.ui.fragment

class GiftPanelFragmentInitMagicIndicatorClosure3(private val onPageSelected: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onPageSelected(index)
    }

}
