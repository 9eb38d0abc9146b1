/*
 * Shows a popup for sending a quick greeting to a fixed group of users. The users from the
 * QueryGirlQuickAccost appear in a three-column grid, and two dropdown-style text views pick one
 * greeting text and one voice clip. The chosen indexes live in selectedTextPosition and
 * selectedAudioPosition. Each index is preset to 0 when its list is non-empty and is updated by
 * TextSelectedPopup callbacks. Pressing the accost button passes every listed user id, plus the
 * ids of the chosen text and voice, to onQuickAccost and then dismisses.
 */
package com.ry.main.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.User
import com.obreren.common.dialog.TextSelectedPopup
import com.obreren.common.extend.asString
import com.obreren.common.extend.dp2px
import com.obreren.common.tools.load
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.ry.main.R
import com.ry.main.data.QueryGirlQuickAccost
import com.ry.main.databinding.DialogGirlQuickAccostItemBinding
import razerdp.basepopup.BasePopupWindow

/**
 * onQuickAccost receives the target user ids first, then the chosen text id, then the chosen voice
 * id.
 */
class GirlQuickAccostPopup(
    context: Context,
    girlQuickAccost: QueryGirlQuickAccost,
    onQuickAccost: (List<Long>, Long, Long) -> Unit
) : BasePopupWindow(context) {

    /**
     * These views are looked up lazily on first use, which happens in init after setContentView
     * has set the layout.
     */
    private val ivClose: AppCompatImageView by lazy { findViewById(R.id.ivClose) }

    private val listUser: RecyclerView by lazy { findViewById(R.id.listUser) }

    private val spinnerText: AppCompatTextView by lazy { findViewById(R.id.spinnerText) }

    private val spinnerAudio: AppCompatTextView by lazy { findViewById(R.id.spinnerAudio) }

    private val btnAccost: AppCompatButton by lazy { findViewById(R.id.btnAccost) }

    // -1 while nothing is selected
    private var selectedTextPosition = -1

    /**
     * Index into chatUpVoice, following the same -1 rule as selectedTextPosition.
     */
    private var selectedAudioPosition = -1

    init {
        setContentView(R.layout.dialog_girl_quick_accost)
        ivClose.setOnClickListener {
            dismiss()
        }
        // Scrolling is turned off so the grid shows every user at once; includeVisible also draws
        // dividers on the grid's outer edges.
        listUser.grid(3, RecyclerView.VERTICAL, scrollEnabled = false).divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(15, true)
        }.setup {
            addType<User>(R.layout.dialog_girl_quick_accost_item)
            onBind {
                // Rows without this binding or without a User model are left unbound instead of
                // throwing.
                val binding = getBindingOrNull<DialogGirlQuickAccostItemBinding>() ?: return@onBind
                val data = getModelOrNull<User>() ?: return@onBind
                binding.ivUserAvatar.load(context, data.avatar)
                binding.tvUserName.text = data.nickname
            }
        }.models = girlQuickAccost.userList
        // Entries keep chatUpText's order, so a spinner position is also an index into chatUpText.
        val textSpinnerModels = ArrayList<TextSelectedPopup.TextEntity>()
        girlQuickAccost.chatUpText.forEach {
            textSpinnerModels.add(TextSelectedPopup.TextEntity(text = it.text))
        }
        // With no texts, the label shows only its prefix and the index stays -1; otherwise the
        // first text is preselected, so a choice exists without opening the spinner.
        if (textSpinnerModels.isEmpty()) {
            spinnerText.text = "${asString(R.string.select_quick_accost_text)}："
        } else {
            selectedTextPosition = 0
            spinnerText.text =
                "${asString(R.string.select_quick_accost_text)}：${textSpinnerModels[0].text}"
        }
        // A new selector is built on every click; one callback rewrites the label with the chosen
        // item and the other stores its position.
        spinnerText.setOnClickListener {
            TextSelectedPopup(
                context,
                150.dp2px(context).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                textSpinnerModels,
                { item ->
                    spinnerText.text =
                        "${asString(R.string.select_quick_accost_text)}：${item.text}"
                },
                { position ->
                    selectedTextPosition = position
                }
            ).showPopupWindow(it)
        }
        val audioSpinnerModels = ArrayList<TextSelectedPopup.TextEntity>()
        // Voice clips carry no text here, so each entry gets a 1-based number, e.g. index 2 is
        // labelled 3.
        girlQuickAccost.chatUpVoice.forEachIndexed { index, _ ->
            audioSpinnerModels.add(TextSelectedPopup.TextEntity(text = "语音 ${index + 1}"))
        }
        if (audioSpinnerModels.isEmpty()) {
            spinnerAudio.text = "${asString(R.string.select_quick_accost_audio)}："
        } else {
            selectedAudioPosition = 0
            spinnerAudio.text =
                "${asString(R.string.select_quick_accost_audio)}：${audioSpinnerModels[0].text}"
        }
        spinnerAudio.setOnClickListener {
            TextSelectedPopup(
                context,
                150.dp2px(context).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                audioSpinnerModels,
                { item ->
                    spinnerAudio.text =
                        "${asString(R.string.select_quick_accost_audio)}：${item.text}"
                },
                { position ->
                    selectedAudioPosition = position
                }
            ).showPopupWindow(it)
        }
        // Recipients are always the whole user list, because the grid offers no way to deselect
        // anyone.
        btnAccost.setOnClickListener {
            val toUserIds = ArrayList<Long>()
            girlQuickAccost.userList.forEach {
                toUserIds.add(it.userId)
            }
            // Positions map back to ids because both spinner lists were built in source order.
            onQuickAccost.invoke(
                toUserIds,
                girlQuickAccost.chatUpText[selectedTextPosition].id,
                girlQuickAccost.chatUpVoice[selectedAudioPosition].id
            )
            dismiss()
        }
    }
}
