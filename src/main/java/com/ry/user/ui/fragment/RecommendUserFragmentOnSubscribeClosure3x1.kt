package com.ry.user.ui.fragment

import com.obreren.common.data.event.FlowBusTag
import com.drake.brv.utils.mutable
import com.ry.user.data.UserRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Marks every listed user matching the accosted one as "hit on me" and refreshes it on the main thread
internal class RecommendUserFragmentOnSubscribeClosure3x1(
    private val fragment: RecommendUserFragment,
    private val success: FlowBusTag.AccostUserSuccess
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recyclerView = fragment.binding.recyclerView
        for ((i, item) in recyclerView.mutable.withIndex()) {
            // An item that is not a UserRsp makes this cast throw and ends the loop.
            val msg = item as UserRsp
            if (msg.userId != success.userId)
                continue
            msg.hitOnMe = true
            // Each match's index goes to the main-thread refresh, and the loop keeps going, so
            // duplicate entries of one user all get updated.
            withContext(Dispatchers.Main, RecommendUserFragmentOnSubscribeClosure3x1x1x1(fragment, i))
        }
    }
}
