/*
 * Shows a bottom sheet with three choices: take a photo, pick from the album, or cancel. The first
 * two only call the caller's callbacks and leave the popup open, while cancel dismisses it. When
 * the device has a navigation bar, the cancel row's bottom margin is set to that bar's height.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.gyf.immersionbar.ImmersionBar
import com.ry.message.R

import razerdp.basepopup.BasePopupWindow

/**
 * 拍照或从相册中选择弹窗
 * */
class TakePhotoOrAlbumPopup(
    context: Context,
    onTakePhoto: () -> Unit,
    onOpenAlbum: () -> Unit,
) : BasePopupWindow(context) {

    private val tvTakePhoto: AppCompatTextView by lazy {
        findViewById(R.id.tvTakePhoto)
    }

    private val tvOpenAlbum: AppCompatTextView by lazy {
        findViewById(R.id.tvOpenAlbum)
    }

    private val tvCancel: AppCompatTextView by lazy {
        findViewById(R.id.tvCancel)
    }

    init {
        setContentView(R.layout.dialog_take_photo_or_album)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayNavigationBarMode(536870912)

        // 设置底部导航栏高度
        if (ImmersionBar.hasNavigationBar(context)) {
            // This cast requires the cancel view's parent to supply MarginLayoutParams, or it
            // throws ClassCastException.
            val layoutParams = tvCancel.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = ImmersionBar.getNavigationBarHeight(context)
        }
        // 拍照
        tvTakePhoto.setOnClickListener {
            // The popup is not dismissed here, so the callback has to close it if needed.
            onTakePhoto()
        }
        // 从相册中选择
        tvOpenAlbum.setOnClickListener {
            onOpenAlbum()
        }
        // 取消
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

}
