/*
 * Shows an image whose path arrives in the launching intent's "imgPath" extra. View setup,
 * listeners and subscriptions are all empty, so loading that image in loadData is this screen's
 * only work.
 */
package com.ry.user.ui.activity

import com.obreren.common.base.MviActivity
import com.obreren.common.tools.load
import com.ry.user.R
import com.ry.user.databinding.ActivityPreventingFraudBinding
import com.ry.user.ui.intent.PreventingIntent
import com.ry.user.ui.vm.PreventingViewModel

class PreventingActivity :
  MviActivity<ActivityPreventingFraudBinding, PreventingViewModel, PreventingIntent>(
    PreventingViewModel::class.java,
    R.string.preventing_fraud
  ) {
  private var mImgPath:String? = null
  override fun initView() {

  }

  override fun loadData() {
    super.loadData()
    mImgPath = intent.getStringExtra("imgPath")
    // When the extra is absent, nothing is loaded and ivRule keeps its layout default.
    mImgPath?.let { binding.ivRule.load(this, it) }
  }

  override fun initListener() {}
  override fun onSubscribe() {}

}
