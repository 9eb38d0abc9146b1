/*
 * A horizontal row built in code from four children (left icon, left text, right text, right icon,
 * in that order) and styled from OptionView XML attributes, with fixed colors and sizes used when
 * an attribute is absent. Every constructor ends in initView, which adds the children before
 * touching their layout params, since those params only exist after addView. One of the two texts
 * gets weight 1 to take the free space, which decides whether the right text follows the left one
 * or sits at the far end. The public setters then change the right icon or either text, ignoring
 * blank input.
 */
package com.obreren.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obreren.common.R
import com.obreren.common.extend.dp2px

/**
 * 设置等通用单条选项ViewGroup
 *
 */
class OptionView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * defStyleAttr only reaches the superclass; initView reads attributes without it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Assigned in initView, which every constructor calls, so they are set before any public
     * method can run.
     */
    private lateinit var leftImageView: ImageView
    private lateinit var leftTextView: TextView
    private lateinit var rightImageView: ImageView
    private lateinit var rightTextView: TextView

    private fun initView(context: Context, attrs: AttributeSet?) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        leftImageView = ImageView(context)
        leftTextView = TextView(context)
        rightTextView = TextView(context)
        rightImageView = ImageView(context)
        // Each text is kept to a single line in height.
        leftTextView.setLines(1)
        rightTextView.setLines(1)
        addView(leftImageView)
        addView(leftTextView)
        addView(rightTextView)
        addView(rightImageView)

        // Must be recycled once all attributes are read, which happens at the end of this method.
        val array = context.obtainStyledAttributes(attrs, R.styleable.OptionView)

        // -1 marks an absent resource, so the background is only replaced when the attribute is
        // given.
        val background = array.getResourceId(R.styleable.OptionView_background, -1)
        if (background != -1) {
            setBackgroundResource(background)
        }

        val leftIconDrawable = array.getResourceId(R.styleable.OptionView_left_icon_drawable, -1)
        if (leftIconDrawable != -1) {
            leftImageView.setImageResource(leftIconDrawable)
            // The cast holds because addView gave the child LinearLayout.LayoutParams; the 4dp gap
            // after the icon is added only when an icon is set.
            val linearLayout = leftImageView.layoutParams as LayoutParams
            linearLayout.rightMargin = 4.dp2px(context).toInt()
            leftImageView.layoutParams = linearLayout
        }

        val leftIconMarginLeft =
            array.getDimension(R.styleable.OptionView_left_icon_marginLeft, -1f)
        // Applied as the left margin of the left text, widening the space after the icon; zero or
        // unset leaves the default margin.
        if (leftIconMarginLeft > 0) {
            val linearLayout = leftTextView.layoutParams as LayoutParams

            linearLayout.leftMargin = leftIconMarginLeft.toInt()
            leftTextView.layoutParams = linearLayout
        }

        val leftHintText = array.getString(R.styleable.OptionView_left_hint_text)
        if (!leftHintText.isNullOrEmpty()) {
            leftTextView.hint = leftHintText
        }
        // An absent color attribute yields -1, which selects the fallback color.
        val leftHintTextColor = array.getColor(R.styleable.OptionView_left_hint_text_color, -1)
        leftTextView.setHintTextColor(if (leftHintTextColor == -1) Color.parseColor("#4872FF") else leftHintTextColor)

        val leftText = array.getString(R.styleable.OptionView_left_text)
        if (!leftText.isNullOrEmpty()) {
            leftTextView.text = leftText
        }
        val leftTextColor = array.getColor(R.styleable.OptionView_left_text_color, -1)
        leftTextView.setTextColor(if (leftTextColor == -1) Color.parseColor("#333333") else leftTextColor)


        // getDimension already returns pixels, so the size is set in PX units; the 14f fallback
        // goes through the textSize setter, which uses sp.
        val leftTextSize = array.getDimension(R.styleable.OptionView_left_text_size, -1f)
        if (leftTextSize > 0) {
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        } else {
            leftTextView.textSize = 14f
        }

        val leftTextViewBold = array.getBoolean(R.styleable.OptionView_left_text_bold, false)
        if (leftTextViewBold) {
            leftTextView.typeface = Typeface.DEFAULT_BOLD
        }

        // Unlike the left icon, the right icon gets no margin of its own.
        val rightIconImageSrc =
            array.getResourceId(R.styleable.OptionView_right_icon_drawable, -1)
        if (rightIconImageSrc != -1) {
            rightImageView.setImageResource(rightIconImageSrc)
        }

        val rightHintText = array.getString(R.styleable.OptionView_right_hint_text)
        if (!rightHintText.isNullOrEmpty()) {
            rightTextView.hint = rightHintText
        }
        val rightHintTextColor = array.getColor(R.styleable.OptionView_right_hint_text_color, -1)
        rightTextView.setHintTextColor(if (rightHintTextColor == -1) Color.parseColor("#4872FF") else rightHintTextColor)


        val rightText = array.getString(R.styleable.OptionView_right_text)
        if (!rightText.isNullOrEmpty()) {
            rightTextView.text = rightText
        }
        val rightTextColor = array.getColor(R.styleable.OptionView_right_text_color, -1)
        rightTextView.setTextColor(if (rightTextColor == -1) Color.parseColor("#666666") else rightTextColor)


        val rightTextSize = array.getDimension(R.styleable.OptionView_right_text_size, -1f)
        if (rightTextSize > 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        } else {
            rightTextView.textSize = 12f
        }

        val rightTextViewBold = array.getBoolean(R.styleable.OptionView_right_text_bold, false)
        if (rightTextViewBold) {
            rightTextView.typeface = Typeface.DEFAULT_BOLD
        }
        // Read as a plain integer. Only a value equal to Gravity.START gives the right text the
        // weight and start alignment. Any other value, including the unset -1, gives the left text
        // the weight and pushes the right text to the end.
        val textGravity = array.getLayoutDimension(R.styleable.OptionView_right_text_gravity, -1)
        val lp1 = leftTextView.layoutParams as LayoutParams
        val lp2 = rightTextView.layoutParams as LayoutParams
        // The right text always gets 4dp on both sides, whichever branch follows.
        lp2.leftMargin = 4.dp2px(context).toInt()
        lp2.rightMargin = 4.dp2px(context).toInt()
        if (textGravity == Gravity.START){
            lp2.weight = 1f
            rightTextView.gravity = Gravity.START
        }else{
            lp1.weight = 1f
            rightTextView.gravity = Gravity.END
        }
        lp1.gravity = Gravity.CENTER_VERTICAL
        lp2.gravity = Gravity.CENTER_VERTICAL
        // Reassigning the params makes the weight, margin and gravity changes take effect in
        // layout.
        leftTextView.layoutParams = lp1
        rightTextView.layoutParams = lp2
        array.recycle()
    }


    /**
     * Only ids above 0 are loaded; 0 or a negative value clears the icon.
     */
    fun setRightIcon(rightIconRes:Int){
        if (rightIconRes > 0){
            rightImageView.setImageResource(rightIconRes)
        }else{
            rightImageView.setImageDrawable(null)
        }
    }

    fun setRightIconVisibility(visibility:Int){
        rightImageView.visibility = visibility
    }


    /**
     * Null or blank input returns early, so these setters cannot clear existing text or hint.
     */
    fun setRightText(text:String?){
        if (text.isNullOrBlank()){
            return
        }
        rightTextView.text = text
    }

    fun setRightHintText(text:String?){
        if (text.isNullOrBlank()){
            return
        }
        rightTextView.hint = text
    }

    /**
     * Takes a CharSequence, so styled text passes through unchanged.
     */
    fun setLeftText(text:CharSequence?){
        if (text.isNullOrBlank()){
            return
        }
        leftTextView.text = text
    }
    fun setLeftHintText(hintText: String?){
        if (hintText.isNullOrBlank()){
            return
        }
        leftTextView.hint = hintText
    }

    /**
     * Lets callers change the right text view directly, beyond what the setters allow.
     */
    fun getRightTextView():TextView{
        return rightTextView
    }
}
