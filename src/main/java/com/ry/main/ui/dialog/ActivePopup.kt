/*
 * Centred promotion popup that shows the image at imgPath. Only the close icon or a tap on the
 * image closes it, and the image tap runs onConfirm before dismissing.
 */
package com.ry.main.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import com.obreren.common.tools.load
import com.ry.main.R
import razerdp.basepopup.BasePopupWindow

//主页-轮播活动弹窗
class ActivePopup(context: Context, imgPath: String, onConfirm: () -> Unit) : BasePopupWindow(context) {

    private val ivClose by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }

    private val ivContent by lazy { findViewById<AppCompatImageView>(R.id.contentImage) }

    init {
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setBackPressEnable(false)
        // The content view must be set before the lazy findViewById lookups below run.
        setContentView(R.layout.dialog_main_active)
        ivClose.setOnClickListener { dismiss() }
        ivContent.load(context, imgPath)
        ivContent.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
