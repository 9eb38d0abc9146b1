/*
 * Defines a fragment on the MviFragment base that pairs a generated view binding with
 * JoinGroupRuleViewModel and JoinGroupRuleIntent.
 */
package com.ry.blind.ui.fragment

import com.obreren.common.base.MviFragment
import com.ry.blind.databinding.FragmentJoinGroupRuleBinding
import com.ry.blind.ui.intent.JoinGroupRuleIntent
import com.ry.blind.ui.vm.JoinGroupRuleViewModel

/**
 * The view model's Class object is passed to the base constructor, so it must name the same class
 * as the second type argument.
 */
class JoinGroupRuleFragment : MviFragment<FragmentJoinGroupRuleBinding, JoinGroupRuleViewModel,
        JoinGroupRuleIntent>(JoinGroupRuleViewModel::class.java) {
    override fun onSubscribe() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initListener() {
        TODO("Not yet implemented")
    }

    override fun lazyLoad() {
        TODO("Not yet implemented")
    }
}
