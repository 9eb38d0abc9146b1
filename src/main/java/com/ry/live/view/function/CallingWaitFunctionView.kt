/*
 * Shows the reject and accept buttons from the waiting layout and passes each tap to
 * mCallingAction as reject() or accept().
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ry.live.R
import com.ry.live.tools.LiveTools.setOnShakeProofClickListener

class CallingWaitFunctionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFunctionView(context, attrs, defStyleAttr) {

    private lateinit var btnReject: AppCompatButton

    private lateinit var btnAccept: AppCompatButton

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_function_view_waiting, this)
        btnReject = findViewById(R.id.btnReject)
        btnAccept = findViewById(R.id.btnAccept)
    }

    /**
     * btnReject and btnAccept are lateinit fields set in initView, so initView must run before
     * this method.
     */
    override fun initClickListener() {
        super.initClickListener()
        btnReject.setOnShakeProofClickListener {
            mCallingAction.reject()
        }
        btnAccept.setOnShakeProofClickListener {
            mCallingAction.accept()
        }
    }
}
