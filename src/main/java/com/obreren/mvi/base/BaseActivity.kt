/*
 * Base activity that shows its view binding and runs a fixed startup order. onCreate sets the
 * content view, then calls initData, initView, initListener and loadData, so the binding is ready
 * in each of them. While touchHideSoftInput is true, touch dispatch is wrapped so that a press
 * outside the focused EditText hides the soft keyboard.
 */
package com.obreren.mvi.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.obreren.mvi.tools.AutoDisposable

/**
 * 泛型是绑定的 xml
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    ActivityBinding<VB> by ActivityBindingDelegate() {

    protected val TAG: String = javaClass.simpleName

    protected val mContext: Context by lazy { this }

    // 生命周期订阅,注册
    val autoDisposable: AutoDisposable by lazy {
        AutoDisposable().apply {
            // The AutoDisposable binds to this activity's lifecycle only when autoDisposable is
            // first read.
            bind(lifecycle)
        }
    }

    /**********************************************************************************************************************/
    /** 点击非输入框区域时是否收起键盘 */
    protected var touchHideSoftInput = true

    ////////////////////////////////////////  系统声明周期 /////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //当前布局的文件、用_binding 接收
        setContentViewWithBinding()

        initData(savedInstanceState)

        initView()

        initListener()

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    abstract fun initListener()

    abstract fun loadData()

    /**
     * 判断是否隐藏键盘的情况,点击的不是EditText 的时候隐藏掉键盘
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Returns true only when the focused view is an EditText and the press falls strictly
        // outside its window bounds; a null or non-EditText view gives false. For example, an
        // EditText at (100,200) sized 300x80 spans x 100..400 and y 200..280, so a press at
        // (50,250) hides the keyboard, and a press exactly on x=100 also counts as outside.
        var isShouldHide = false
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            val et = v
            //获取输入框当前的 location 位置
            et.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + et.height
            val right = left + et.width
            isShouldHide =
                !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }

        return isShouldHide
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchHideSoftInput) { //点空白处，隐藏键盘
            if (ev.action == MotionEvent.ACTION_DOWN) {   //获得当前得到焦点的View，一般情况下就是EditText
                val v: View? = currentFocus
                val isShouldHideInput = isShouldHideInput(v, ev)
                if (isShouldHideInput) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0)
                }
                // Hiding the keyboard never consumes the press, which is still dispatched
                // normally.
                return super.dispatchTouchEvent(ev)
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (window.superDispatchTouchEvent(ev)) {
                return true
            }

            // 窗口未消费时交给 onTouchEvent 处理
            return onTouchEvent(ev)
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * 按下时收起当前焦点的键盘
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This is reached only when no view consumed the event. A null event throws here, and a
        // focused view with no window token is left alone.
        if (event!!.action == MotionEvent.ACTION_DOWN && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        return super.onTouchEvent(event)
    }
}
