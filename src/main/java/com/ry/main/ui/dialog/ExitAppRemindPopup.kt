/*
 * Exit-reminder popup whose mode depends on which optional argument is passed. A resource image
 * shows a package-claimed notice, while an image URL shows a circular avatar with both exit and
 * view buttons. If both are given, the URL setup runs second and overrides the views they share.
 * If neither is given, the layout's defaults stay. Exit dismisses and then calls onExit, and view
 * dismisses and then calls onView if it is set.
 */
package com.ry.main.ui.dialog

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadCircleAvatar
import com.obreren.mvi.tools.RxClickTools
import com.ry.main.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

//退出应用提醒弹窗
class ExitAppRemindPopup(
    context: Context,
    imgResId: Int? = null,//用于退出礼包展示
    imgUrl: String? = null,//用于未读消息提醒
    onExit: () -> Unit,
    onView: (() -> Unit)? = null
) : BasePopupWindow(context) {

    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val ivContent by lazy { findViewById<AppCompatImageView>(R.id.ivContent) }
    private val btnExit by lazy { findViewById<AppCompatButton>(R.id.btnExit) }
    private val btnView by lazy { findViewById<AppCompatButton>(R.id.btnView) }

    init {
        // This call must come before the lazy view lookups, which read from this content view.
        setContentView(R.layout.dialog_exit_app_remind)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        //用于退出礼包展示-礼包全部领取完提醒
        imgResId?.let {
            tvTitle.setText(R.string.dialog_exit_app_package_remind_title)
            ivContent.setImageResource(it)
            btnExit.setText(R.string.see_you_tomorrow)
            btnExit.setTextColor(Color.parseColor("#F18DCA"))
            btnExit.setBackgroundResource(R.drawable.bg_dialog_exit_app_btn_exit)
            btnView.remove()
        }
        //用于未读消息提醒
        imgUrl?.let {
            // A male user gets the woman-titled string, and any other gender gets the man-titled
            // one.
            tvTitle.setText(
                if (MMKVUser.gender.toInt() == Gender.Man.type) R.string.dialog_exit_app_unread_title_woman else R.string.dialog_exit_app_unread_title_man
            )
            ivContent.setBackgroundResource(R.drawable.bg_dialog_exit_app_avatar)
            ivContent.loadCircleAvatar(context, it, false)
            btnExit.setText(R.string.dialog_exit_app_refuse)
            btnExit.setTextColor(Color.parseColor("#999999"))
            btnExit.setBackgroundResource(R.drawable.bg_dialog_exit_app_btn_refuse)
            btnView.show()
            btnView.setText(R.string.dialog_exit_app_see)
            btnView.setTextColor(Color.parseColor("#F18DCA"))
            btnView.setBackgroundResource(R.drawable.bg_dialog_exit_app_btn_view)
        }
        // The with scope brings setOnShakeProofClickListener from RxClickTools in as an extension.
        with(RxClickTools) {
            // The popup starts dismissing before the callback runs.
            btnExit.setOnShakeProofClickListener {
                dismiss()
                onExit()
            }
            btnView.setOnShakeProofClickListener {
                dismiss()
                onView?.invoke()
            }
        }
    }

    /**
     * Both showing and dismissing use a scale animation centred on the popup.
     */
    override fun onCreateShowAnimation() = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()

    override fun onCreateDismissAnimation() = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
}
