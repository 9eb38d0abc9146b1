/*
 * Bottom-anchored popup that shows a non-cyclic wheel of items of type T with cancel and confirm
 * buttons, sliding in from and out to the bottom. initPopupWindow must be called with the list
 * before showing, since it sets the adapter, the start position and the confirm callback; confirm
 * reports the wheel's current item and its index but does not dismiss.
 */
package com.obreren.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.obreren.common.R
import com.obreren.mvi.widget.pickerview.adapter.ArrayWheelAdapter
import com.obreren.mvi.widget.wheelview.view.WheelView

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class WheelSelectPopup<T>(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_wheel_select)
        //设置Popupwindow显示位置（从底部弹出）
        popupGravity = Gravity.BOTTOM
    }

    fun initPopupWindow(
        list: List<T>,
        defaultSelected: Int = 0,
        onConfirmClick: (item: T, position: Int) -> Unit = { _, _ -> },
    ) {
        // An empty list leaves the wheel and both buttons unbound, so nothing reacts to a tap.
        if (list.isEmpty()) {
            return
        }
        var selectedPosition = defaultSelected
        // An out-of-range default falls back to the first item, e.g. defaultSelected 5 with 3
        // items starts at 0.
        if (selectedPosition >= list.size){
            selectedPosition = 0
        }
        //初始化选择器
        val wheelView = findViewById<WheelView>(R.id.wheelView)
        wheelView.isCyclic = false
        //通过点击事件判断返回相应的点击数据
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val currentItem = wheelView.currentItem
            onConfirmClick(list[currentItem], currentItem)
        }
        //添加文字数据
        if(list.size < 8){
            wheelView.itemsVisibleCount = 8
        }else{
            wheelView.itemsVisibleCount = 10
        }
        wheelView.adapter = ArrayWheelAdapter(list)
        wheelView.currentItem = selectedPosition
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
