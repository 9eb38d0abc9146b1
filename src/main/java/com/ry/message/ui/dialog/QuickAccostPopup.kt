/*
 * Shows a centered popup that lists accost users in a three-column grid and, when the accost
 * button is tapped, passes their ids to the caller. The same userList feeds both the grid's models
 * and the id list, so the ids sent follow the users shown, in order. The accost button does not
 * dismiss the popup itself, while the close icon only dismisses.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.Gender
import com.obreren.common.data.MMKVUser
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.ry.message.R
import com.ry.message.databinding.DialogQuickAccostUserItemBinding
import com.ry.message.tuikit.business.bean.QuickAccostMessageBean
import razerdp.basepopup.BasePopupWindow

class QuickAccostPopup(
    context: Context,
    userList: List<QuickAccostMessageBean.AccostUser>?,
    onClickQuickAccost: (BasePopupWindow.(List<Long>) -> Unit),
) : BasePopupWindow(context) {

    private val ivClose by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }
    private val tvTips by lazy { findViewById<AppCompatTextView>(R.id.tvTips) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val btnAccost by lazy { findViewById<AppCompatButton>(R.id.btnAccost) }

    init {
        setContentView(R.layout.dialog_quick_accost)
        setPopupGravity(Gravity.CENTER)
        // The tip text depends on the stored gender: a MMKVUser.gender equal to Gender.Woman's
        // type gets one string, and any other value gets the other.
        tvTips.text =
            if (MMKVUser.gender == Gender.Woman.type.toLong()) context.getString(R.string.today_fate_boyfriend_online)
            else context.getString(R.string.today_fate_girlfriend_online)
        recyclerView.grid(3, scrollEnabled = false)
            .divider {
                orientation = DividerOrientation.GRID
                includeVisible = false
                setDivider(4, true)
            }.setup {
                addType<QuickAccostMessageBean.AccostUser>(R.layout.dialog_quick_accost_user_item)
                onBind {
                    // If either lookup returns null, the item view is left unbound instead of
                    // throwing.
                    val binding = getBindingOrNull<DialogQuickAccostUserItemBinding>() ?: return@onBind
                    val item = getModelOrNull<QuickAccostMessageBean.AccostUser>() ?: return@onBind
                    binding.apply {
                        ivAvatar.load(context, item.avatar)
                        tvNickname.text = item.nickname
                    }
                }
            }.models = userList
        ivClose.setOnClickListener {
            dismiss()
        }
        btnAccost.setOnShakeProofClickListener {
            // A null or empty list sends nothing, so the callback never receives an empty id list.
            if (userList.isNullOrEmpty()) return@setOnShakeProofClickListener
            val list = mutableListOf<Long>()
            for (user in userList) {
                list.add(user.userId)
            }
            // Passing this makes the popup the callback's receiver, so the caller decides whether
            // to dismiss it.
            onClickQuickAccost.invoke(this, list)
        }
    }


}
