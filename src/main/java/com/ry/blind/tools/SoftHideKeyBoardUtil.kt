/*
 * Resizes an activity's first content child to the visible window height while the soft keyboard
 * is up, using a global layout listener; call assistActivity after the content view is set, since
 * with no child it returns without doing anything.
 */
package com.ry.blind.tools

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 软键盘弹出时，把页面内容的高度缩到键盘上沿，使底部的输入框不被遮挡
 */
object SoftHideKeyBoardUtil {

    fun assistActivity(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val child: View = content.getChildAt(0) ?: return
        val params = child.layoutParams as FrameLayout.LayoutParams
        var usableHeightPrevious = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            child.getWindowVisibleDisplayFrame(rect)
            val usableHeight = rect.bottom - rect.top
            // usableHeightPrevious makes each new visible height apply once; a gap over a quarter
            // of the root height counts as a keyboard, e.g. root 2000 and visible 1200 give 800 >
            // 500, so the height becomes 1200, otherwise MATCH_PARENT.
            if (usableHeight != usableHeightPrevious && usableHeight > 0) {
                val fullHeight = child.rootView.height
                val keyboardHeight = fullHeight - usableHeight
                params.height = if (keyboardHeight > fullHeight / 4) fullHeight - keyboardHeight else FrameLayout.LayoutParams.MATCH_PARENT
                child.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
