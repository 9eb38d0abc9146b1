/*
 * Sets up the empty-state list of recommended users by registering OnlineUserRsp as an item type
 * and binding each row with EmptyRecommendUserOnBind.
 */
package com.ry.message.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ry.message.api.OnlineUserRsp

//会话空状态
internal class CallRecordFragmentInitListenerClosure1x2x1x1(private val fragment: CallRecordFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<OnlineUserRsp>(CallRecordFragmentInitListenerClosure1x2x1x1x1)

        adapter.onBind(EmptyRecommendUserOnBind(fragment))
    }

}
