/*
 * Gives the inviting stage of a call a single control, a hang-up button whose click goes to
 * mCallingAction.hangup.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ry.live.R
import com.ry.live.tools.LiveTools

class CallingInviteFunctionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFunctionView(context, attrs, defStyleAttr) {

    private lateinit var btnHangUp: AppCompatButton

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_function_view_inviting, this)

        btnHangUp = findViewById(R.id.btnHangUp)
    }

    override fun initClickListener() {
        super.initClickListener()
        with(LiveTools) {
            // This is the same hang-up path as the audio call controls, so both stages end a call
            // through mCallingAction.
            btnHangUp.setOnShakeProofClickListener {
                mCallingAction.hangup()
            }
        }
    }
}
