/*
 * Provides the beauty control panel. A radio group switches between skin items and filters, a
 * horizontal list shows the chosen group, and a 0 to 100 seek bar sets the selected item's
 * intensity. Nothing shows until bindDataFactory supplies the FaceBeautyDataFactory; after that,
 * clicks and user drags write straight into its model. The seek bar always shows a ratio, the
 * filter intensity as it is or a skin value divided by its maximum, and user moves are scaled back
 * the same way.
 */
package com.ry.faceunity.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ry.faceunity.R
import com.ry.faceunity.data.FaceBeautyDataFactory
import com.ry.faceunity.data.FaceUnityDataFactory
import com.ry.faceunity.entity.FaceBeautyBean
import com.ry.faceunity.entity.FaceBeautyFilterBean

/**
 * 美颜控制面板：美肤/美型与滤镜，选中一项后用滑杆调节强度
 */
class FaceUnityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seekBar: SeekBar
    private val recyclerView: RecyclerView
    private val groupFunction: RadioGroup
    /**
     * Null until bindDataFactory; every handler returns early while it is null.
     */
    private var mDataFactory: FaceBeautyDataFactory? = null
    /**
     * The skin item whose value the seek bar edits; filters are tracked through the model's
     * filterName instead.
     */
    private var mSelectedBeauty: FaceBeautyBean? = null
    private val mAdapter = ControlAdapter()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_faceunity, this)
        seekBar = findViewById(R.id.seek_bar)
        recyclerView = findViewById(R.id.recycler_view)
        groupFunction = findViewById(R.id.group_function)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = mAdapter
        // A tab change rebuilds the list and the seek bar; check() in bindDataFactory can fire
        // this as well.
        groupFunction.setOnCheckedChangeListener { _, _ -> showPanel() }
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags write back. Otherwise setting progress in updateSeekBar would
                // feed the shown value back into the model, e.g. 70 becoming 0.7.
                if (fromUser) onIntensityChanged(progress / 100.0)
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
    }

    fun bindDataFactory(dataFactory: FaceUnityDataFactory) {
        mDataFactory = dataFactory.mFaceBeautyAndFilterDataFactory
        // Index 1 opens the filter tab; any other value, -1 included, opens the skin items.
        groupFunction.check(if (dataFactory.currentFunctionIndex == 1) R.id.radio_filter else R.id.radio_skin_beauty)
        showPanel()
    }

    private fun isFilterPanel() = groupFunction.checkedRadioButtonId == R.id.radio_filter

    private fun showPanel() {
        val factory = mDataFactory ?: return
        if (isFilterPanel()) {
            mAdapter.items = factory.beautyFilters
        } else {
            // On the first visit to the skin tab, the first skin item is preselected so the seek
            // bar has a target.
            if (mSelectedBeauty == null) mSelectedBeauty = factory.skinBeauty.first()
            mAdapter.items = factory.skinBeauty
        }
        updateSeekBar()
    }

    private fun updateSeekBar() {
        val factory = mDataFactory ?: return
        val intensity = if (isFilterPanel()) {
            factory.defaultFaceBeauty.filterIntensity
        } else {
            val bean = mSelectedBeauty ?: return
            // Normalizes to 0..1, e.g. a blur of 3.0 with a maximum of 6.0 gives 0.5.
            factory.getParamIntensity(bean) / bean.maxIntensity
        }
        // toInt truncates, so 0.705 shows as 70.
        seekBar.progress = (intensity * 100).toInt()
    }

    private fun onIntensityChanged(ratio: Double) {
        val factory = mDataFactory ?: return
        if (isFilterPanel()) {
            factory.updateFilterIntensity(ratio)
        } else {
            val bean = mSelectedBeauty ?: return
            // Scales back to the item's range, e.g. progress 50 on blur gives 0.5 × 6.0 = 3.0.
            factory.updateParamIntensity(bean, ratio * bean.maxIntensity)
        }
    }

    private fun onItemClick(item: Any) {
        val factory = mDataFactory ?: return
        when (item) {
            is FaceBeautyBean -> mSelectedBeauty = item
            is FaceBeautyFilterBean -> factory.onFilterSelected(item)
        }
        // Full refresh, so both the old and the new selection redraw.
        mAdapter.notifyDataSetChanged()
        updateSeekBar()
    }

    /**
     * Skin items are compared by identity, and filters by key against the model. So a filter
     * restored from disk shows as selected without a click.
     */
    private fun isSelected(item: Any): Boolean = when (item) {
        is FaceBeautyBean -> item === mSelectedBeauty
        is FaceBeautyFilterBean -> item.key == mDataFactory?.defaultFaceBeauty?.filterName
        else -> false
    }

    /**
     * Items are typed Any and told apart by class when bound; both kinds share one layout and a
     * plain view holder.
     */
    private inner class ControlAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_control_title_image_circle, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val ivControl = holder.itemView.findViewById<ImageView>(R.id.iv_control)
            val tvControl = holder.itemView.findViewById<TextView>(R.id.tv_control)
            when (item) {
                is FaceBeautyBean -> {
                    ivControl.setImageResource(item.iconRes)
                    tvControl.setText(item.desRes)
                }
                is FaceBeautyFilterBean -> {
                    ivControl.setImageResource(item.imageRes)
                    tvControl.setText(item.desRes)
                }
            }
            holder.itemView.isSelected = isSelected(item)
            // The listener is set again on every bind, so a recycled view acts on its current
            // item.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int = items.size
    }
}
