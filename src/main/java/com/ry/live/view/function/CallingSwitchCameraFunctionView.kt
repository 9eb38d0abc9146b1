/*
 * Inflates a layout with one image button and, on each click, calls useFrontCamera on the
 * inherited mCallingAction. btnSwitchCamera is lateinit, so initView must bind it before
 * initClickListener attaches the listener.
 */
package com.ry.live.view.function

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ry.live.R
import com.ry.live.tools.LiveTools

/**
 * 切换摄像头功能视图
 */
class CallingSwitchCameraFunctionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFunctionView(context, attrs, defStyleAttr) {
    private lateinit var btnSwitchCamera: AppCompatImageView

    override fun initView() {
        super.initView()
        inflate(context, R.layout.calling_function_view_switch_camera, this)

        btnSwitchCamera = findViewById(R.id.btnSwitchCamera)
    }

    override fun initClickListener() {
        super.initClickListener()
        // with(LiveTools) brings setOnShakeProofClickListener into scope for the button.
        with(LiveTools) {
            btnSwitchCamera.setOnShakeProofClickListener {
                mCallingAction.useFrontCamera()
            }
        }
    }
}
