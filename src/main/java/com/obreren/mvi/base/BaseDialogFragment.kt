/*
 * Base dialog fragment that builds its view from a typed binding and runs initData, initView and
 * initListener once the view exists. onResume calls lazyLoad once and unLazyLoad on every later
 * resume.
 */
package com.obreren.mvi.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : AppCompatDialogFragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {

    // 是否加载过数据
    var _isLoaded = false

    // 是否准备好加载
    private var _isViewPrepare = false

    protected val TAG: String = javaClass.simpleName

    protected val isLoaded: Boolean
        get() = _isLoaded

    ////////////////////////////////////////  系统声明周期 /////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createViewWithBinding(inflater, container)
    }

    /**
     * 以下初始化可以根据自己情况选择是否需要
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)

        initView()

        initListener()
    }

    override fun onResume() {
        super.onResume()
        // If the fragment is hidden at its first resume, neither hook runs and the flag stays
        // false, so lazyLoad waits for a later visible resume. The flag is set after lazyLoad, so
        // an exception thrown from it leaves the flag false.
        if (!_isLoaded && !isHidden) {
            lazyLoad()
            _isLoaded = true
        } else if (_isLoaded) {
            unLazyLoad()
        }
    }

    ////////////////////////////////////////  通用处理 /////////////////////////////////////////////
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Does nothing by default and runs on each resume after the first load, even while hidden.
     */
    protected open fun unLazyLoad() {}

    ////////////////////////////////////////  抽象方法 /////////////////////////////////////////////

    /**
     * 以下初始化可以根据自己情况选择是否需要
     */
    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    abstract fun initListener()

    abstract fun lazyLoad()
}
