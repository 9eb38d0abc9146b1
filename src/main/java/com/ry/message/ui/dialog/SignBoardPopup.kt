/*
 * Shows a centered popup with the user's sign-in day count and a grid of daily reward cards, and
 * passes taps on the sign-in button to a caller-supplied callback. All setup runs once in the
 * constructor: it inflates the layout, formats the header, fills a four-column grid from the list,
 * and attaches the button listener. The callback runs with the popup as its receiver, so it can
 * act on the popup directly. Each card's look comes only from its SignInfo.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.load
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.ry.message.R
import com.ry.message.databinding.DialogDailySignItemBinding
import com.ry.message.tuikit.business.bean.DailySignMessageBean
import razerdp.basepopup.BasePopupWindow
import java.text.MessageFormat

/**
 * 签到看板
 */
class SignBoardPopup(
    context: Context,
    signInDays: Int,
    list: List<DailySignMessageBean.DailySignMessage.SignInfo>,
    onSignInClick: BasePopupWindow.() -> Unit = {}
) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_daily_sign)
        setPopupGravity(Gravity.CENTER)
        // MessageFormat puts signInDays into the string resource's pattern.
        findViewById<AppCompatTextView>(R.id.tvSignDays).text =
            MessageFormat.format(context.getString(R.string.dialog_sign_in_days), signInDays)
        val view = findViewById<RecyclerView>(R.id.listSignInfo)

        val manager = GridLayoutManager(context, 4)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The first six positions take one of four columns and later ones take two. With
                // seven items, positions 0-3 fill row one, and 4, 5 and 6 take 1+1+2 spans to fill
                // row two, so the seventh card is double width.
                return if (position < 6) {
                    1
                } else {
                    2
                }
            }
        }
        view.layoutManager = manager
        view.divider {
            includeVisible = false
            orientation = DividerOrientation.GRID
            setDivider(4, true)  // 4dp 分割线
        }.setup {
            addType<DailySignMessageBean.DailySignMessage.SignInfo>(R.layout.dialog_daily_sign_item)
            onBind {
                // Binding is skipped when the holder has no matching binding or model.
                val binding = getBindingOrNull<DialogDailySignItemBinding>() ?: return@onBind
                val item =
                    getModelOrNull<DailySignMessageBean.DailySignMessage.SignInfo>() ?: return@onBind
                binding.tvSignDays.text =
                    MessageFormat.format(context.getString(R.string.dialog_sign_in_day_progess), item.days)
                binding.ivSignReward.load(null, item.awardResourceUrl)
                binding.tvSignReward.text = item.desc
                binding.root.isSelected = item.hasSignIn
                // Both branches set both text colors and the mask, so a recycled view never keeps
                // the other state's look.
                if (item.hasSignIn) {
                    binding.tvSignDays.setTextColor(Color.parseColor("#FFD96B"))
                    binding.tvSignReward.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.maskView.show()
                } else {
                    binding.tvSignDays.setTextColor(Color.parseColor("#333333"))
                    binding.tvSignReward.setTextColor(Color.parseColor("#CD78EB"))
                    binding.maskView.remove()
                }
            }
        }.setModels(list)
        // with(RxClickTools) brings the click extension into scope. this@SignBoardPopup names the
        // popup, because a bare this inside the listener would not refer to it.
        with(RxClickTools) {
            findViewById<AppCompatButton>(R.id.btnSignIn).setOnShakeProofClickListener {
                onSignInClick(this@SignBoardPopup)
            }
        }
    }
}
