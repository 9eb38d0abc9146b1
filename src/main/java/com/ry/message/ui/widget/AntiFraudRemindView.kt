/*
 * Shows an anti-fraud notice with an example phrase substituted into a format string and tinted in
 * the primary text color, plus a report button. The constructor inflates the layout and builds the
 * styled text. The host calls initListener with a user id to make the button work. Focus goes to
 * the notice at construction and again whenever the view is made visible.
 */
package com.ry.message.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.arouter.RouterTools
import com.obreren.mvi.tools.RxClickTools
import com.ry.message.R
import java.text.MessageFormat

class AntiFraudRemindView : ConstraintLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Both views are looked up lazily, so their first access inside initView happens after inflate
     * has added the children.
     */
    private val tvAntiFraud by lazy { findViewById<AppCompatTextView>(R.id.tvAntiFraud) }
    private val btnReport by lazy { findViewById<AppCompatButton>(R.id.btnReport) }

    private fun initView(context: Context) {
        inflate(context, R.layout.view_anti_fraud_remind, this)
        val source = context.getString(R.string.anti_fraud_remind)
        val replacement = context.getString(R.string.anti_fraud_remind_example)
        val result = MessageFormat.format(source, replacement)
        // The span range is taken from the placeholder's position in the raw pattern. For example,
        // pattern "Beware {0} now" with replacement "fake refunds" gives start 7 and end 19, which
        // covers the substituted phrase in the formatted result.
        val start = source.indexOf("{0}")
        val end = start + replacement.length
        val colorSpan =
            ForegroundColorSpan(context.resources.getColor(com.obreren.commonres.R.color.text_color_primary))
        val builder = SpannableStringBuilder(result)
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tvAntiFraud.text = builder//设置TextView的文本内容
        tvAntiFraud.requestFocus()
    }

    /**
     * Until this runs the button has no click listener. The same user id fills both id arguments
     * of the report screen.
     */
    fun initListener(userId: Long) {
        with(RxClickTools) {
            btnReport.setOnShakeProofClickListener {
                RouterTools.Setting.startReportActivity(context, userId, userId, 0)
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            tvAntiFraud.requestFocus()
        }
    }

}
