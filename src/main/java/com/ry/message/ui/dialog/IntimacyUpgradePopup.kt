/*
 * Shows a centered popup that fills a level label, reward image and rule text from an
 * IntimacyUpgradeRsp and closes when the confirm button is tapped.
 */
package com.ry.message.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obreren.common.tools.loadFitCenter
import com.obreren.common.widget.StrokeTextView
import com.ry.message.R
import com.ry.message.api.IntimacyUpgradeRsp
import razerdp.basepopup.BasePopupWindow

/**
 * description 亲密度升级弹窗
 */
class IntimacyUpgradePopup(context: Context, upgradeInfo: IntimacyUpgradeRsp) :
    BasePopupWindow(context) {

    /**
     * Each view is looked up on first access, which happens in init only after the layout is set.
     */
    private val tvLevel by lazy<StrokeTextView> { findViewById(R.id.tvLevel) }
    private val ivRewardContent by lazy<AppCompatImageView> { findViewById(R.id.ivRewardContent) }
    private val tvRewardRemind by lazy<AppCompatTextView> { findViewById(R.id.tvRewardRemind) }
    private val btnConfirm by lazy<AppCompatButton> { findViewById(R.id.btnConfirm) }

    init {
        // Must run before any of the views above is read, so the lazy lookups have a layout to
        // search.
        setContentView(R.layout.dialog_intimacy_upgrade)
        popupGravity = Gravity.CENTER

        // A level of 3, for example, shows as "LV3".
        tvLevel.text = "LV${upgradeInfo.level}"
        ivRewardContent.loadFitCenter(context, upgradeInfo.content)
        tvRewardRemind.text = upgradeInfo.ruleDesc

        btnConfirm.setOnClickListener { dismiss() }
    }
}
