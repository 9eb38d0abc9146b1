/*
 * Implements a navigation tab whose inflated layout holds an icon, a label and a badge.
 * setNavigator stores a NavigatorItem that later calls reuse: setSelected picks between its icon
 * URLs, and showAvatar restores its resId. showAvatar switches the tab into an avatar mode that
 * removes the label, and setSelected does nothing while the label is hidden.
 */
package com.obreren.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.R
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.isShow
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadCircleAvatar
import com.obreren.common.tools.loadedWithReplace

/**
 * 导航标签
 */
class TabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val tabIcon: AppCompatImageView
    private val tabText: AppCompatTextView
    private val tabBadge: AppCompatTextView
    /**
     * Null until setNavigator runs. Until then, setSelected and showAvatar skip restoring the
     * item's icon.
     */
    private var mNavigatorItem: NavigatorItem? = null

    init {
        inflate(context, R.layout.layout_navigator_item, this)
        tabIcon = findViewById(R.id.tabIcon)
        tabText = findViewById(R.id.tabText)
        tabBadge = findViewById(R.id.tabBadge)
    }

    /**
     * Index 0 of iconUrl is the unselected image. With no URLs, resId is set directly. Returns
     * this so calls can be chained.
     */
    fun setNavigator(navigator: NavigatorItem): TabView {
        mNavigatorItem = navigator
        navigator.iconUrl.apply {
            if (isNullOrEmpty()) {
                tabIcon.setImageResource(navigator.resId)
            } else {
                loadedWithReplace(tabIcon, context, this[0], navigator.resId)
            }
        }
        tabText.text = navigator.text
        return this
    }

    override fun setSelected(selected: Boolean) {
        if (isSelected == selected) {
            return
        }
        // Avatar mode removes the label, so returning here keeps the avatar from being replaced by
        // the tab icon. The selected flag is also left unchanged.
        if (!tabText.isShow()) {
            return
        }
        super.setSelected(selected)
        mNavigatorItem?.apply {
            iconUrl?.apply {
                loadedWithReplace(
                    tabIcon, context,
                    if (selected) this[1] else this[0],
                    resId
                )
            }
        }
    }

    fun setOutIconSize(width: Int, height: Int): TabView {
        tabIcon.layoutParams.also {
            it.width = width
            it.height = height
        }
        return this
    }

    /**
     * A null or empty avatar returns the tab to normal mode with a 26dp icon. Any other value
     * enters avatar mode with a 40dp icon, where selection changes are ignored.
     */
    fun showAvatar(avatar: String?) {
        (tabIcon.layoutParams).also {
            if (avatar.isNullOrEmpty()) {
                it.width = dp2px(26, context).toInt()
                it.height = dp2px(26, context).toInt()
                mNavigatorItem?.apply { tabIcon.setImageResource(resId) }
                tabText.show()
            } else {
                it.width = dp2px(40, context).toInt()
                it.height = dp2px(40, context).toInt()
                tabIcon.loadCircleAvatar(context, avatar, false)
                tabText.remove()
            }
        }
    }

    /**
     * Dot style: the text is cleared and the badge is sized 8dp, smaller than the 14dp count
     * badge.
     */
    fun showBadge(isShow: Boolean) {
        tabBadge.apply {
            text = ""
            show(isShow)
            minWidth = dp2px(8).toInt()
            layoutParams.height = dp2px(8).toInt()
        }
    }

    fun showBadge(unreadCount: Long) {
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". For zero or negative
        // counts, false is passed to show.
        val unReadMsg = if (unreadCount > 99) "99+" else unreadCount.toString()
        // 设置显示，动态调整宽高
        tabBadge.apply {
            text = unReadMsg
            show(unreadCount > 0)
            minWidth = dp2px(14).toInt()
            layoutParams.height = dp2px(14).toInt()
        }
    }

    /**
     * When iconUrl is set, it holds the unselected URL at index 0 and the selected URL at index 1.
     */
    class NavigatorItem(
        val text: String,
        val resId: Int = 0,
        val iconUrl: Array<String>? = null
    )

}
