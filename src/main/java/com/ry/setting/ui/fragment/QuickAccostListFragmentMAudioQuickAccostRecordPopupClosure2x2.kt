/*
 * Shows a fragment message using the shared record-duration-too-short string, telling the user the
 * recording was too short.
 */
package com.ry.setting.ui.fragment

import com.obreren.commonres.R

class QuickAccostListFragmentMAudioQuickAccostRecordPopupClosure2x2(private val fragment: QuickAccostListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showMessage(fragment.getString(R.string.record_duration_too_short))
    }
}
