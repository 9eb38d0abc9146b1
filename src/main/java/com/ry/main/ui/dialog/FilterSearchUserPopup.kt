/*
 * Bottom-sheet popup that collects a search keyword, an optional sort choice, an age range and a
 * real-avatar flag, then hands them to `onConfirmClick` along with the constructor's `gender`. The
 * views are bound lazily and first touched in `init` after `setContentView`. The `showSort` flag
 * is shared by the reset, confirm and visibility logic. Until `showSort(true)` is called, the sort
 * group stays hidden and confirm sends a null sort.
 */
package com.ry.main.ui.dialog

import android.content.Context
import android.view.animation.Animation
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.extend.asString
import com.obreren.common.extend.show
import com.obreren.mvi.tools.RxClickTools
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ry.main.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @param onConfirmClick(keyword, sortType, gender, leftAge, rightAge, realAvatar)
 */
class FilterSearchUserPopup(
    context: Context,
    gender: Int,
    onConfirmClick: (String, Int?, Int, Int, Int, Boolean) -> Unit
) : BasePopupWindow(context) {

    /**
     * Read when Confirm is tapped, so toggling it later through `showSort()` changes what sort
     * value is sent. It also decides whether Reset touches the radio group.
     */
    private var showSort: Boolean = false

    /**
     * Each lazy lookup runs `findViewById` on first access. In `init` that access comes only after
     * `setContentView`, so the layout is already inflated.
     */
    private val rgSort: RadioGroup by lazy { findViewById(R.id.rgSort) }

    private val rbSortDistance: RadioButton by lazy { findViewById(R.id.rbSortDistance) }

    private val rbSortOnline: RadioButton by lazy { findViewById(R.id.rbSortOnline) }

    private val inputLayout: TextInputLayout by lazy { findViewById(R.id.inputLayout) }

    private val editText: TextInputEditText by lazy { findViewById(R.id.editText) }

    private val tvAgeRange: AppCompatTextView by lazy { findViewById(R.id.tvAgeRange) }

    private val rangeSeekBar: RangeSeekBar by lazy { findViewById(R.id.rangeSeekBar) }

    private val checkboxRealAvatar: AppCompatCheckBox by lazy { findViewById(R.id.checkboxRealAvatar) }

    private val btnReset: AppCompatButton by lazy { findViewById(R.id.btnReset) }

    private val btnConfirm: AppCompatButton by lazy { findViewById(R.id.btnConfirm) }

    init {
        setContentView(R.layout.dialog_filter_search_user)
        setOverlayNavigationBar(false)
        setKeyboardAdaptive(true)
        // Closing the keyboard on dismiss means both Confirm and outside dismissal leave no
        // keyboard open over the host screen.
        onDismissListener = object : OnDismissListener() { override fun onDismiss() = KeyboardUtils.close(editText) }//dismiss隐藏键盘
        setAutoShowKeyboard(editText, false)
        setKeyboardAdaptionMode(655360)

        inputLayout.show(true)

        // The initial label is hard-coded to 18-60 so it matches the `setProgress(18f, 60f)` call
        // below, before any range callback fires.
        tvAgeRange.text = "${asString(R.string.age)}（18-60${asString(R.string.unit_age)}）"
        rgSort.show(showSort)

        rangeSeekBar.apply {
            setProgress(18f, 60f)
            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Fractional progress is truncated for display. For example, a left value of
                    // 25.7 shows as 25, which is the same truncation Confirm applies.
                    tvAgeRange.text =
                        "${asString(R.string.age)}（${leftValue.toInt()}-${rightValue.toInt()}${asString(R.string.unit_age)}）"
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }
            })
        }

        // Reset restores the sort to distance only while the group is shown, and it puts the range
        // back to 18-60 and unchecks real avatar. The keyword text is left as it is.
        RxClickTools.setOnShakeProofClickListener(btnReset) {
            if (showSort) rgSort.check(R.id.rbSortDistance)
            rangeSeekBar.setProgress(18f, 60f)
            checkboxRealAvatar.isChecked = false
        }

        RxClickTools.setOnShakeProofClickListener(btnConfirm) {
            // When the group is hidden the result is null regardless of the checked button. When
            // it is shown, any selection other than distance, including no selection at all, maps
            // to 1.
            val sort: Int? = when {
                !showSort -> null
                rgSort.checkedRadioButtonId == R.id.rbSortDistance -> 2
                else -> 1
            }
            // The text is passed as typed, without trimming, and may be empty.
            val keyword = editText.text.toString()
            onConfirmClick(
                keyword,//关键字
                sort, //1：在线时间、2：附近距离
                gender,//人员性别
                rangeSeekBar.leftSeekBar.progress.toInt(), //最小年龄
                rangeSeekBar.rightSeekBar.progress.toInt(), //最大年龄
                checkboxRealAvatar.isChecked, //是否只显示真人头像
            )
            // The callback runs before dismissal, so it executes while the popup is still showing.
            // The dismiss listener then closes the keyboard.
            dismiss()
        }
    }

    /**
     * Slides the popup in from the bottom edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * Slides the popup out toward the bottom, mirroring the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    /**
     * Updates both the flag and the group's visibility together, so what the user sees matches
     * what Confirm reports.
     */
    fun showSort(showSort: Boolean) {
        this.showSort = showSort
        rgSort.show(showSort)
    }

}
