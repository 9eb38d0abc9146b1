/*
 * Shows a vertical list of `TextEntity` rows in a popup and reports which row was tapped. Rows are
 * bound through the BRV `setup`/`onBind` adapter. A tap dismisses the popup, then calls
 * `onItemClick` with the entity and `onItemSelect` with its position. `showPopupWindowAsView`
 * places the popup at an offset from an anchor view's screen position.
 */
package com.obreren.common.dialog

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.R
import com.obreren.common.databinding.PopupItemTextBinding
import com.obreren.mvi.tools.RxClickTools
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import razerdp.basepopup.BasePopupWindow

class TextSelectedPopup(
    context: Context,
    width: Int = 0,
    height: Int = 0,
    list: List<TextEntity>,
    onItemClick: (TextEntity) -> Unit = {},
    onItemSelect: (index: Int) -> Unit = {}
) : BasePopupWindow(context, width, height) {

    init {
        setContentView(R.layout.popup_text_select)
        setOverlayStatusbarMode(268435456)
        setOverlayNavigationBarMode(268435456)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.linear().divider {
            includeVisible = true
            setDivider(12, true)
        }.setup {
            addType<TextEntity>(R.layout.popup_item_text)
            onBind {
                // A row is left untouched if it has no `PopupItemTextBinding` or if its model is
                // not a `TextEntity`.
                val binding: PopupItemTextBinding = getBindingOrNull<PopupItemTextBinding>()
                    ?: return@onBind
                val item =
                    _data as? TextEntity ?: return@onBind
                // Literal `text` wins over `strResId`. For example, `TextEntity(strResId =
                // R.string.x)` has empty text, so it shows the resource string.
                if (item.text.isNotEmpty()) {
                    binding.text1.text = item.text
                } else {
                    binding.text1.setText(item.strResId)
                }
                // A colour of 0 keeps the layout's own text colour.
                if (item.color != 0)
                    binding.text1.setTextColor(item.color)
                item.subText?.let {
                    binding.text2.text = it
                }
                with(RxClickTools) {
                    binding.root.setOnShakeProofClickListener {
                        // The order here is dismiss, then `onItemClick`, then `onItemSelect` with
                        // the adapter's `modelPosition`. All three run synchronously.
                        dismiss()
                        onItemClick(item)
                        onItemSelect(modelPosition)
                    }
                }
            }
        }.setModels(list)

    }

    // The offsets use integer division before multiplying. For example, an anchor at (100, 400)
    // that is 81 wide and 40 high gives x = 100 - 40*3 = -20 and y = 400 + 20*3 = 460. A null
    // anchor shows nothing.
    fun showPopupWindowAsView(anchorView: View?) {
        val location = IntArray(2)
        anchorView?.getLocationOnScreen(location)
        anchorView?.let {
            showPopupWindow(location[0] - it.width / 2 * 3, location[1] + it.height / 2 * 3)
        }
    }

    // A row's data. `text` is fixed at construction, while the resource id, colour and subtitle
    // can be reassigned.
    class TextEntity(
        var strResId: Int = 0,
        @ColorInt var color: Int = 0,
        var subText: String? = null,
        val text: String = ""
    )
}
