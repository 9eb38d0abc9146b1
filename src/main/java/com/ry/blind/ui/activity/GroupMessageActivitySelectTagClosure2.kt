package com.ry.blind.ui.activity

import razerdp.basepopup.BasePopupWindow

/**
 * A dismiss listener is supplied but does nothing.
 */
class GroupMessageActivitySelectTagClosure2 internal constructor() : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // Nothing to do when the tag popup is dismissed.
    }
}
