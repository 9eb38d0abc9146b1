/*
 * Shows a centered recall popup built from a UserRecallRsp: the constructor inflates the layout,
 * loads the poster image and title, and wires two exits. Outside taps and back press are disabled,
 * so the exits wired here are the close icon and the view button. The close icon dismisses the
 * popup and then passes data.infos to the optional callback. The view button dismisses the popup
 * and opens data.resourceUrl in a web activity.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.arouter.RouterTools
import com.obreren.common.tools.load
import com.google.android.material.imageview.ShapeableImageView
import com.ry.live.tools.LiveTools
import com.ry.message.R
import com.ry.message.api.QuickReplyUser
import com.ry.message.api.UserRecallRsp
import razerdp.basepopup.BasePopupWindow

/**
 * 描述 : 用户召回信息弹框
 */
class UserRecallPopup (
    context: Context, data: UserRecallRsp,
    onClickClose: ((List<QuickReplyUser>) -> Unit)? = null
) : BasePopupWindow(context) {

    /**
     * These lookups are lazy, so they must not be read before setContentView in init has set the
     * layout.
     */
    private val ivPoster: ShapeableImageView by lazy { findViewById(R.id.ivPoster) }
    private val ivClose: AppCompatImageView by lazy { findViewById(R.id.ivClose) }
    private val tvTitle: AppCompatTextView by lazy { findViewById(R.id.tvTitle) }
    private val btnView: AppCompatButton by lazy { findViewById(R.id.btnView) }
    init {
        setContentView(R.layout.dialog_user_recall)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setBackPressEnable(false)

        ivPoster.load(context, data.imageUrl)
        tvTitle.text = data.title

        // The popup is dismissed before the callback runs; when onClickClose is null, tapping
        // close only dismisses.
        ivClose.setOnClickListener {
            dismiss()
            onClickClose?.invoke(data.infos)
        }

        // The shake-proof click setter is resolved inside the LiveTools scope, so it is called
        // within this with block.
        with(LiveTools) {
            btnView.setOnShakeProofClickListener {
                dismiss()
                RouterTools.Main.startX5WebActivity(context, data.resourceUrl)
            }
        }
    }
}
