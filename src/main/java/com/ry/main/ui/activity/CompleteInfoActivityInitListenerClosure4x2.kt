/*
 * Resets the avatar and may clear the nickname whenever it is called. The isChecked argument is
 * never read.
 */
package com.ry.main.ui.activity

import com.obreren.common.tools.loadCircleAvatar
import com.ry.main.R
import java.util.Random

internal class CompleteInfoActivityInitListenerClosure4x2(private val activity: CompleteInfoActivity): (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (activity.needUploadRealAvatar) {
            activity.avatar = ""
            activity.binding.ivAvatar.setImageResource(R.drawable.icon_complete_upload)
        } else {
            // nextInt(4) gives 0 to 3, so the file suffix is 1 to 4. The stored URL is what
            // loadCircleAvatar then loads.
            activity.avatar = "https://cdn.res.example/avatar/default_woman/default_avatar_woman${Random().nextInt(4) + 1}.png"
            activity.binding.ivAvatar.loadCircleAvatar(activity, activity.avatar)
        }

        // The nickname field is cleared only after a random-nickname response has been stored.
        if (activity.mRandomNicknameRsp != null) {
            activity.binding.editNickname.setText("")
        }
    }
}
