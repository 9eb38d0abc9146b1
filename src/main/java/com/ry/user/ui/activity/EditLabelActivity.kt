/*
 * Lets the user edit a set of labels using two grids: an upper grid of chosen labels, seeded from
 * the "labels" intent extra, and a lower grid of every label returned by the view model. Tapping
 * an unchosen label below appends it to the upper grid. Tapping a label above removes it and calls
 * deleteLabel to clear its mark below. The save menu item passes mSelectLabelList to addLabel.
 * EditLabelSuccess then closes the screen.
 */
package com.ry.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import com.obreren.common.base.MviActivity
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.ry.user.R
import com.ry.user.data.LabelRsp
import com.ry.user.databinding.ActivityEditLabelBinding
import com.ry.user.databinding.ItemPersonalityLabelBinding
import com.ry.user.ui.intent.EditLabelIntent
import com.ry.user.ui.vm.EditLabelViewModel

@Route(path = "/user/activity/edit_label")
class EditLabelActivity : MviActivity<ActivityEditLabelBinding, EditLabelViewModel, EditLabelIntent>(
    EditLabelViewModel::class.java, R.string.personality_label
) {

    /**
     * Holds the chosen labels. It is bound as the upper grid's models, passed to addLabel on save,
     * and used by showAllLabel to pre-mark labels by id.
     */
    private val mSelectLabelList: MutableList<LabelRsp> = mutableListOf()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // API 33 and above use the typed overload. If the extra is missing, the result is null and
        // the list stays empty.
        val list = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("labels", LabelRsp::class.java)
        } else {
            intent.getParcelableArrayListExtra<LabelRsp>("labels")
        }
        list?.let { mSelectLabelList.addAll(it) }
    }

    override fun initView() {
        binding.listAdded.grid(3, scrollEnabled = true).divider {
            setDivider(10, true)
            setOrientation(DividerOrientation.GRID)
            setIncludeVisible(true)
        }.setup {
            addType<LabelRsp>(R.layout.item_personality_label)
            onBind {
                getBindingOrNull<ItemPersonalityLabelBinding>()?.run {
                    val rsp = getModelOrNull<LabelRsp>() ?: return@run
                    // Every cell in this grid is a chosen label, so it is always drawn selected,
                    // with a trailing "X" hinting that a tap removes it.
                    textView.text = "${rsp.wordText}  X"
                    root.isSelected = true
                    root.setOnClickListener {
                        val listAdded = this@EditLabelActivity.binding.listAdded
                        listAdded.mutable.remove(rsp)
                        listAdded.adapter?.notifyItemRemoved(modelPosition)
                        listAdded.adapter?.notifyDataSetChanged()
                        // Resets the label's flag in the lower grid so it can be chosen again.
                        deleteLabel(rsp)
                    }
                }
            }
        }.models = mSelectLabelList

        binding.listAll.grid(4, scrollEnabled = true).divider {
            setDivider(16, true)
            setOrientation(DividerOrientation.GRID)
            setIncludeVisible(true)
        }.setup {
            addType<LabelRsp>(R.layout.item_personality_label)
            onBind {
                getBindingOrNull<ItemPersonalityLabelBinding>()?.run {
                    val rsp = getModelOrNull<LabelRsp>() ?: return@run
                    textView.text = rsp.wordText
                    // The selected look comes from isAdded, which showAllLabel and the taps below
                    // keep in step with the upper grid.
                    root.isSelected = rsp.isAdded
                    root.setOnClickListener {
                        // Only unselected cells react, so one tap on an already chosen label
                        // cannot add it to the upper grid a second time.
                        if (!root.isSelected) {
                            rsp.isAdded = true
                            root.isSelected = true
                            val list = mutableListOf<LabelRsp>()
                            list.add(rsp)
                            this@EditLabelActivity.binding.listAdded.addModels(list)
                        }
                    }
                }
            }
        }.models = listOf()
    }

    override fun initListener() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_edit_save, menu)
        menu?.findItem(R.id.menu_save)?.run {
            val ss = SpannableString(title)
            // Span runs from 0 to the title's length, so the whole title is colored.
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#7D36FC")), 0, ss.length, 0)
            title = ss
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                viewModel.addLabel(mSelectLabelList)
            }
        }
        return false
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is EditLabelIntent.ShowAllLabel -> {
                    showAllLabel(it.labelList)
                }
                EditLabelIntent.EditLabelSuccess -> {
                    finish()
                }
            }
        }
    }

    /**
     * Matches by id rather than object identity, because loaded labels are different instances.
     * For example, a chosen label with id 5 marks the loaded label with id 5 as added before the
     * grid binds it.
     */
    private fun showAllLabel(labelList: List<LabelRsp>) {
        for (rsp in labelList) {
            mSelectLabelList.forEach { selectRsp ->
                if (rsp.id == selectRsp.id) {
                    rsp.isAdded = true
                }
            }
        }
        binding.listAll.models = labelList
    }

    override fun loadData() {
        super.loadData()
        // The result comes back as EditLabelIntent.ShowAllLabel, which onSubscribe passes to
        // showAllLabel.
        viewModel.queryLabel()
    }

    /**
     * Walks the lower grid's models by index, clears isAdded on the entry whose id matches, and
     * redraws only that cell. If no entry matches, nothing changes.
     */
    fun deleteLabel(label: LabelRsp) {
        @Suppress("UNCHECKED_CAST")
        (binding.listAll.mutable as MutableList<LabelRsp>).forEachIndexed { index, rsp ->
            if (label.id == rsp.id) {
                rsp.isAdded = false
                binding.listAll.adapter?.notifyItemChanged(index)
            }
        }
    }
}
