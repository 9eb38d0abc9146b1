/*
 * Builds styled Android text by joining string pieces into one SpannableStringBuilder and laying
 * spans over each piece's character range: absolute size, foreground colour, bold and clickable
 * regions. The TextView extension methods assign the result to text at once, while the
 * getTextStyle variants return the builder so callers can add more spans, for example through
 * setClickableSpan, before assigning it. Every two-piece method uses the same layout: the first
 * piece covers [0, first.length) and the second [first.length, first.length + second.length). The
 * gradient helpers work on the view's TextPaint rather than the text, so a shader stays set until
 * clearTextColorGradient or another gradient call replaces it.
 */
package com.obreren.common.tools

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Holds no state; the extension functions declared inside it can only be called where TextTool's
 * members are in scope, such as inside with(TextTool) or after importing them.
 */
object TextTool {

    /**
     * 设置大小不同的 文本样式，第一段文本加粗
     * @param firstDigitText  第一段文本
     * @param firstDigitTextSize  第一段文本 的大小
     * @param secondDigitText  第二段文本
     * @param secondDigitTextSize  第二段文本 的大小
     */
    fun TextView.setTextSize(
        firstDigitText: String,
        firstDigitTextSize: Int,
        secondDigitText: String,
        secondDigitTextSize: Int
    ) {
        // Example: "12" + ".5" gives "12.5", so the first span covers 0..2 and the second covers
        // 2..4.
        val spannableString = SpannableStringBuilder("$firstDigitText$secondDigitText")
        // The true flag makes the size device-independent pixels rather than raw pixels;
        // EXCLUSIVE_INCLUSIVE lets a range grow when text is inserted at its end.
        spannableString.setSpan(
            AbsoluteSizeSpan(firstDigitTextSize, true),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // An empty second piece gives a zero-length span here, which this flag allows.
        spannableString.setSpan(
            AbsoluteSizeSpan(secondDigitTextSize, true),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        //加粗
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        text = spannableString
    }

    /**
     * 获取大小不同的 文本样式
     * @param firstDigitText  第一段文本
     * @param firstDigitTextSize  第一段文本 的大小
     * @param secondDigitText  第二段文本
     * @param secondDigitTextSize  第二段文本 的大小
     */
    fun getTextStyle(
        firstDigitText: String,
        firstDigitTextSize: Int,
        secondDigitText: String,
        secondDigitTextSize: Int
    ):SpannableStringBuilder {
        // Uses the same size layout as setTextSize but sets no bold span, and hands the builder
        // back instead of assigning it.
        val spannableString = SpannableStringBuilder("$firstDigitText$secondDigitText")
        spannableString.setSpan(
            AbsoluteSizeSpan(firstDigitTextSize, true),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(secondDigitTextSize, true),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }


    /**
     * 设置 颜色不同的 文本样式
     * @param firstDigitText 第一段文本
     * @param firstDigitColor 第一段文本 的颜色
     * @param secondDigitText 第二段文本
     * @param secondDigitColor 第二段文本 的颜色
     */
    fun TextView.setTextColor(
        firstDigitText: String,
        @ColorInt firstDigitColor: Int,
        secondDigitText: String,
        @ColorInt secondDigitColor: Int
    ) {
        // Sets colour only, so both pieces keep the view's own text size.
        val spannableString = SpannableStringBuilder("$firstDigitText$secondDigitText")
        spannableString.setSpan(
            ForegroundColorSpan(firstDigitColor),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(secondDigitColor),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        text = spannableString
    }

    /**
     * 设置 颜色不同的 文本样式
     * @param firstDigitText 第一段文本
     * @param firstDigitColor 第一段文本 的颜色
     * @param secondDigitText 第二段文本
     * @param secondDigitColor 第二段文本 的颜色
     */
    fun TextView.setTextColor(
        firstDigitText: String,
        firstDigitColor: String,
        secondDigitText: String,
        secondDigitColor: String
    ) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, in which case the view's text is left
        // unchanged.
        val spannableString = SpannableStringBuilder("$firstDigitText$secondDigitText")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(firstDigitColor)),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(secondDigitColor)),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        text = spannableString
    }

    /**
     * 设置颜色不同并且大小也不同的 文本样式
     * @param firstDigitText  第一段文本
     * @param firstDigitTextSize  第一段文本 的大小
     * @param firstDigitTextColor  第一段文本 的颜色
     * @param secondDigitText  第二段文本
     * @param secondDigitTextSize  第二段文本 的大小
     * @param secondDigitTextColor  第二段文本 的颜色
     */
    fun TextView.setTextStyle(
        firstDigitText: String,
        firstDigitTextSize: Int,
        @ColorInt firstDigitTextColor: Int,
        secondDigitText: String,
        secondDigitTextSize: Int,
        @ColorInt secondDigitTextColor: Int
    ) {
        // Size and colour spans share the same ranges, but they change different paint properties,
        // so the order they are added in does not matter.
        val spannableString = SpannableStringBuilder("$firstDigitText$secondDigitText")
        spannableString.setSpan(
            AbsoluteSizeSpan(firstDigitTextSize, true),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(secondDigitTextSize, true),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(firstDigitTextColor),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(secondDigitTextColor),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        text = spannableString
    }


    /**
     * 获取颜色不同并且大小也不同的 文本样式
     * @param firstDigitText  第一段文本
     * @param firstDigitTextSize  第一段文本 的大小
     * @param firstDigitTextColor  第一段文本 的颜色
     * @param secondDigitText  第二段文本
     * @param secondDigitTextSize  第二段文本 的大小
     * @param secondDigitTextColor  第二段文本 的颜色
     */
    fun getTextStyle(
        firstDigitText: String,
        firstDigitTextSize: Int,
        @ColorInt firstDigitTextColor: Int,
        secondDigitText: String,
        secondDigitTextSize: Int,
        @ColorInt secondDigitTextColor: Int
    ):SpannableStringBuilder {
        // Builds the same spans as the six-argument setTextStyle but returns the builder for
        // further editing.
        val spannableString = SpannableStringBuilder("$firstDigitText$secondDigitText")
        spannableString.setSpan(
            AbsoluteSizeSpan(firstDigitTextSize, true),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(secondDigitTextSize, true),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(firstDigitTextColor),
            0,
            firstDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(secondDigitTextColor),
            firstDigitText.length,
            firstDigitText.length + secondDigitText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    /**
     * 设置 颜色和大小不同的 文本样式
     * @param textView 显示样式的textView
     * @param arrayStr 传入的字符串数组
     * @param colorIntArr 字符串数组对应的颜色值,为null则不设置颜色
     * @param fontSizeIntArr 字符串数组对应的字体大小，为null则不设置字体大小
     */
    fun setTextStyle(
        textView: TextView,
        arrayStr: Array<String>,
        colorIntArr: IntArray?,
        fontSizeIntArr: IntArray?
    ) {
        // Joining all pieces first fixes the character offsets that each span below refers to.
        var strAll = StringBuilder()
        for (s in arrayStr) {
            strAll.append(s)
        }
        val style = SpannableStringBuilder(strAll.toString())
        // pos is the start and len the exclusive end of the current piece. Example: ["¥", "99",
        // ".00"] gives ranges 0..1, 1..3 and 3..6.
        var len = 0
        var pos = 0
        for ((index, str) in arrayStr.withIndex()) {
            len += str.length
            // When given, each array is indexed in step with arrayStr, so it needs at least
            // arrayStr.size entries or it[index] throws ArrayIndexOutOfBoundsException.
            colorIntArr?.let {
                style.setSpan(
                    ForegroundColorSpan(it[index]),
                    pos,
                    len,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            // Sizes are in dp, as in the two-piece methods.
            fontSizeIntArr?.let {
                style.setSpan(
                    AbsoluteSizeSpan(it[index], true),
                    pos,
                    len,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Advancing pos by the same length makes it equal len at the start of the next piece.
            pos += str.length
        }
        textView.text = style
    }

    /**
     * 设置可点击的文本，文本中所有出现的 clickText 都可点击
     *
     * @param style 文本对象
     * @param clickText 可点击的文字
     * @param clickTextColor 可点击文字颜色
     * @param isUnderlineText 是否显示下划线
     * @param clickableSpan 点击事件回调
     */
    fun setClickableSpan(
        style: SpannableStringBuilder,
        clickText: String,
        @ColorInt clickTextColor: Int? = null,
        isUnderlineText: Boolean = false,
        clickableSpan: ClickableSpan?
    ) {
        // Starting the search at offset 0 means every occurrence in the text gets its own span.
        setClickableSpan(style, 0, clickText, clickTextColor, isUnderlineText, clickableSpan)
    }

    private fun setClickableSpan(
        style: SpannableStringBuilder,
        startIndex: Int,
        clickText: String,
        @ColorInt clickTextColor: Int? = null,
        isUnderlineText: Boolean = false,
        clickableSpan: ClickableSpan?
    ) {
        // Finds the next match at or after the given offset. Example: in "a terms b terms" with
        // "terms", the first call matches at 2 (span 2..7), the recursive call from 7 matches at
        // 10 (span 10..15), and the next search returns -1 and stops.
        val startIndex = style.indexOf(clickText, startIndex)
        if (startIndex < 0) {
            return
        }
        val endIndex = startIndex + clickText.length
        // Each match gets a new ClickableSpan that forwards to the shared callback, so a null
        // callback leaves the text styled but inactive. Taps only reach onClick when the TextView
        // has a movement method such as LinkMovementMethod.
        style.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickableSpan?.onClick(widget)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // super applies the default link colour and underline; the line after it then
                    // overrides only the underline.
                    super.updateDrawState(textPaint)
                    //设置文字下划线
                    textPaint.isUnderlineText = isUnderlineText
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置文字颜色
        clickTextColor?.let {
            // Because it is set after the ClickableSpan, this colour is applied after the link
            // colour and so replaces it.
            style.setSpan(
                ForegroundColorSpan(clickTextColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The search resumes after the match, so matches never overlap; each occurrence adds one
        // level of recursion.
        setClickableSpan(style, endIndex, clickText, clickTextColor, isUnderlineText, clickableSpan)
    }


    /**
     * 设置字体渐变
     */
    fun setTextColorGradient(
        textView: TextView?,
        startColor: Int,
        endColor: Int
    ) {
        // Returns without any effect when no view is given.
        if (textView == null || textView.context == null) {
            return
        }

        val context = textView.context
        // startColor and endColor are colour resource IDs, not ARGB values; they are resolved
        // through the view's resources.
        val start = context.resources.getColor(startColor)
        val end = context.resources.getColor(endColor)
        // The gradient runs horizontally from x=0 to textSize × character count, which only
        // estimates the text width; CLAMP holds the end colour beyond that point. Example: 16px
        // text of 5 characters spans 0..80px.
        val shader = LinearGradient(
            0f,
            0f,
            textView.paint.textSize * textView.text.length,
            0f,
            start, end,
            Shader.TileMode.CLAMP
        )
        // The shader is set on the paint, not the text, so it stays after later setText calls
        // until it is cleared.
        textView.paint.shader = shader
        textView.invalidate()
    }


    /**
     * Takes ARGB values directly. colors must be non-null, or the !! throws NullPointerException,
     * and LinearGradient needs at least two colours; positions may be null for even spacing,
     * otherwise it must match colors in length.
     */
    fun setTextColorGradient(
        textView: TextView?,
        colors: IntArray?,
        positions: FloatArray?
    ) {
        if (textView == null || textView.context == null) {
            return
        }
        val shader: LinearGradient
        val str = textView.text.toString()
        val bound = Rect()
        // Measures the current text with the view's own paint, so the gradient width fits this
        // text only; if the text changes, call this again.
        textView.paint.getTextBounds(str, 0, str.length, bound)
        // REPEAT starts the colour sequence again past the measured width.
        shader = LinearGradient(
            0f,
            0f,
            bound.width().toFloat(),
            0f,
            colors!!,
            positions,
            Shader.TileMode.REPEAT
        )
        textView.paint.shader = shader
        textView.invalidate()
    }

    /**
     * 清除文字颜色渐变
     */
    fun clearTextColorGradient(textView: TextView) {
        // With the shader removed, text is drawn with the paint's plain colour again.
        textView.paint.setShader(null)
        textView.invalidate()

    }

    /**
     * 用 font 标签包裹文本并设置颜色
     */
    fun wrapperColor(colorStr: String, raw: String):String{
        // Builds an HTML font tag, which only has an effect when passed through an HTML parser
        // such as Html.fromHtml; raw is inserted as is, so any markup in it is parsed as well.
        return "<font color=\"$colorStr\">$raw</font>"
    }

}
