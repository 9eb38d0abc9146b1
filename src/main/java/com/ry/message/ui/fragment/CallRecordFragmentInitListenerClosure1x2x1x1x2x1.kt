/*
 * Handles a click on a recommended user by requesting the video-recording permissions, with a
 * callback that asks the fragment's view model to start a call to that user's id.
 */
package com.ry.message.ui.fragment

import android.view.View
import com.obreren.common.tools.PermissionsTools
import com.ry.message.api.OnlineUserRsp

internal class CallRecordFragmentInitListenerClosure1x2x1x1x2x1(
    private val fragment: CallRecordFragment,
    private val model: OnlineUserRsp
) : (View) -> Unit {
    override fun invoke(it: View) {
        PermissionsTools.getPermissions(fragment.requireContext(),
            PermissionsTools.videoRecordPermission.toList(),
            { fragment.callRecordViewModel.startCall(model.userId) })
    }
}
