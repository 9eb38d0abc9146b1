/*
 * Shows the about screen, reached through its ARouter path, and fills the version label once
 * during view setup.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.base.BusinessActivity
import com.obreren.mvi.tools.RxDeviceTool
import com.ry.setting.R
import com.ry.setting.databinding.ActivityAboutAppBinding

/**
 * 关于我
 */
@Route(path = "/setting/activity/about_app")
class AboutAppActivity : BusinessActivity<ActivityAboutAppBinding>(R.string.setting_about_me) {

    override fun initView() {
        // Joins the localized "current version" label and the installed version name with a
        // full-width colon.
        binding.tvAppVersion.text = getString(R.string.current_version)+"："+RxDeviceTool.getAppVersionName(this)
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
