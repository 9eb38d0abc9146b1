/*
 * Screen for entering an activity's title, content and time and then publishing it through
 * PublishActiveViewModel. initData reads the id, groupId, title, time and content extras and
 * prefills the form. The chosen time lives in the view model's optionTime, which is set either
 * from the "time" extra or from the lazily built date picker. Pressing the publish button checks
 * the three fields in order and toasts the first one that is missing; otherwise it calls
 * publishActive. The screen closes when the view model emits PublishSuccess.
 */
package com.ry.blind.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.asColor
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.DateTools
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.addTo
import com.obreren.mvi.widget.pickerview.builder.TimePickerBuilder
import com.obreren.mvi.widget.pickerview.listener.OnTimeSelectListener
import com.obreren.mvi.widget.pickerview.view.TimePickerView
import com.ry.blind.R
import com.ry.blind.databinding.ActivityPublishActiveBinding
import com.ry.blind.ui.intent.PublishActiveIntent
import com.ry.blind.ui.vm.PublishActiveViewModel
import java.util.Calendar

@Route(path = "/blind/activity/active_publish")
class PublishActiveActivity : MviActivity<ActivityPublishActiveBinding, PublishActiveViewModel, PublishActiveIntent>(PublishActiveViewModel::class.java, R.string.new_active) {

    /**
     * Passed back unchanged as the first argument of publishActive, and stays 0 when the "id"
     * extra is absent; groupId follows the same rule.
     */
    private var mId: Int = 0
    private var groupId: Int = 0
    private var title: String = ""
    private var content: String = ""
    private var time: String = ""

    /* ********************************* 时间选择 ********************************* */
    private val mTimePickerView: TimePickerView by lazy {
        // Built on first show, so viewModel and binding are ready by then; the selectable range
        // runs ten years on either side of the moment it is built.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -10)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 10)
        // The picked date is formatted as yyyy-MM-dd HH:mm:ss and stored in the view model, which
        // the publish check reads, and the same text is shown on the row.
        val listener = OnTimeSelectListener { date, v ->
            val time = DateTools.convertString(date, "yyyy-MM-dd HH:mm:ss")
            viewModel.setOptionTime(time)
            binding.optionTime.setLeftText(time)
        }
        // The wheels start at endDate, the upper end of the range, and tapping outside the picker
        // dismisses it.
        TimePickerBuilder(this, listener)
            .setSubmitColor(com.obreren.commonres.R.color.colorPrimary.asColor(this))
            .setCancelColor(com.obreren.commonres.R.color.text_color_remind.asColor(this))
            .setOutSideCancelable(true)
            .setSubCalSize(14)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setDate(endDate)
            .setItemVisibleCount(5)
            .build()
    }

    override fun onSubscribe() {
        // Only PublishSuccess is handled here; any other intent is ignored by this screen.
        intentCallback {
            when (it) {
                is PublishActiveIntent.PublishSuccess -> {
                    this@PublishActiveActivity.finish()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Missing int extras default to 0 and missing strings default to empty, and an empty
        // string leaves its matching view untouched.
        mId = intent.getIntExtra("id", 0)
        groupId = intent.getIntExtra("groupId", 0)
        title = intent.getStringExtra("title") ?: ""
        time = intent.getStringExtra("time") ?: ""
        content = intent.getStringExtra("content") ?: ""
        if (title.isNotEmpty()) {
            binding.editActiveTitle.setText(title)
        }
        if (time.isNotEmpty()) {
            binding.optionTime.setLeftText(time)
            // A prefilled time must also reach the view model, because the publish check reads
            // optionTime and not the row's label.
            viewModel.setOptionTime(time)
        }
        if (content.isNotEmpty()) {
            binding.editActiveContent.setText(content)
        }
    }

    override fun initListener() {
        binding.optionTime
            .setOnShakeProofClickListener {
                // 显示日期选择器
                mTimePickerView.show()
            }
            .addTo(autoDisposable)

        binding.surePublish
            .setOnShakeProofClickListener {
                // The checks run in the order title, content, time; each failure shows its toast
                // and returns before publishing, so only the first missing field is reported.
                if (binding.editActiveTitle.text.isNullOrEmpty()) {
                    return@setOnShakeProofClickListener getString(R.string.input_offline_active_title).toastShort()
                }
                if (binding.editActiveContent.text.isNullOrEmpty()) {
                    return@setOnShakeProofClickListener getString(R.string.input_offline_active_content).toastShort()
                }
                if (viewModel.optionTime.isEmpty()) {
                    return@setOnShakeProofClickListener getString(R.string.input_offline_active_time).toastShort()
                }
                // Title and content are read from the edit texts at click time, so user edits
                // override the prefilled values, while the time comes from the view model.
                viewModel.publishActive(
                    mId,
                    groupId,
                    binding.editActiveTitle.text.toString(),
                    viewModel.optionTime,
                    binding.editActiveContent.text.toString()
                )
            }
            .addTo(autoDisposable)
    }

    override fun initView() {

    }

}
