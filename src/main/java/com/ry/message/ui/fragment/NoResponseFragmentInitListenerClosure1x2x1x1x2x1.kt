/*
 * Click handler for one recommended user. It requests video-record permissions, and the callback
 * it passes asks the fragment's view model to start a call to that user's id.
 */
package com.ry.message.ui.fragment

import android.view.View
import com.obreren.common.tools.PermissionsTools
import com.ry.message.api.OnlineUserRsp

internal class NoResponseFragmentInitListenerClosure1x2x1x1x2x1(
    private val fragment: NoResponseFragment,
    private val model: OnlineUserRsp
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        PermissionsTools.getPermissions(fragment.requireContext(), PermissionsTools.videoRecordPermission.toList(), {
            fragment.tabViewModel.startCall(model.userId)
        })
    }
}
