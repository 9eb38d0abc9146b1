/*
 * Shows a fragment message using the shared record-failed string, telling the user the recording
 * did not succeed.
 */
package com.ry.setting.ui.fragment

import com.obreren.commonres.R

class QuickAccostListFragmentMAudioQuickAccostRecordPopupClosure2x3(private val fragment: QuickAccostListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showMessage(fragment.getString(R.string.record_failed))
    }
}
