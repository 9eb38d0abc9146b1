/*
 * Shows backpack gifts in pages of 8, padding the count to a full page and hiding the placeholder
 * cells. Adapter positions run column-first over two rows, while getRealPosition reads the data
 * row-first. mCheckPosition therefore holds an adapter position, and it is converted only when
 * data is read.
 */
package com.ry.message.tuikit.component.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.tools.load
import com.ry.message.R
import com.ry.message.api.KnapsackGift
import com.tencent.qcloud.tuicore.util.ScreenUtil
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Backpack gift list laid out in pages of 8 items (2 rows x 4 columns).
 */
class KnapsackRecyclerAdapter(datSource: List<KnapsackGift>, private val onItemClickListener: (position: Int, gift: KnapsackGift) -> Unit): RecyclerView.Adapter<KnapsackRecyclerAdapter.KnapsackHolder>() {
    private val mDataSource: MutableList<KnapsackGift> = ArrayList(datSource)
    /**
     * Adapter position of the selected cell; -1 means none.
     */
    private var mCheckPosition: Int = -1

    fun setDataSource(defaultSelect: Boolean, datSource: List<KnapsackGift>) {
        mDataSource.clear()
        mDataSource.addAll(datSource)
        mCheckPosition = if (datSource.isNotEmpty() && defaultSelect) 0 else -1
        notifyDataSetChanged()
    }

    fun checkPosition(position: Int) {
        notifyItemChanged(mCheckPosition, "select")
        mCheckPosition = position
        notifyItemChanged(position, "select")
    }

    fun isChecked(): Boolean {
        // A selection on a placeholder cell counts as unchecked.
        return mCheckPosition != -1 && getRealPosition(mCheckPosition) < mDataSource.size
    }

    /**
     * Call only after isChecked returns true.
     */
    fun getCheckedGift(): KnapsackGift {
        return mDataSource[getRealPosition(mCheckPosition)]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnapsackHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_knapsack, parent, false)
        return KnapsackHolder(itemView)
    }

    override fun onBindViewHolder(holder: KnapsackHolder, position: Int) {
        // E.g. on page two, positions 8, 10, 12 and 14 map to indices 8–11, and 9, 11, 13 and 15
        // map to 12–15. With 10 gifts, position 11 maps to 13 and is a placeholder.
        val realPosition = getRealPosition(position)
        if (realPosition >= mDataSource.size) {  //填空的占位项
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.isSelected = position == mCheckPosition
        val gift = mDataSource[realPosition]
        holder.giftImg.load(holder.giftImg.context, gift.img)
        holder.giftTitleTv.text = gift.title
        holder.giftNumTv.text = "x${gift.nums}"
        holder.itemView.setOnClickListener {
            // Gifts with backpackType 2 and the already selected cell ignore taps; the listener
            // gets the adapter position.
            if (gift.backpackType == 2) return@setOnClickListener
            if (mCheckPosition != holder.bindingAdapterPosition) {
                onItemClickListener.invoke(holder.bindingAdapterPosition, gift)
            }
        }
    }

    override fun onBindViewHolder(holder: KnapsackHolder, position: Int, payloads: MutableList<Any>) {
        // The "select" payload from checkPosition refreshes only the selected state.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        } else {
            holder.itemView.isSelected = position == mCheckPosition
        }
    }

    override fun getItemCount(): Int {
        if (mDataSource.size % 8 == 0){
            return mDataSource.size
        }
        // Rounds up to a multiple of 8: 10 gifts give 10 + 8 - 2 = 16 cells.
        return mDataSource.size + 8 - mDataSource.size % 8
    }

    class KnapsackHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var giftImg: ImageView = itemView.findViewById(R.id.gift_image)
        var giftTitleTv: TextView = itemView.findViewById(R.id.gift_title_text)
        var giftNumTv: TextView = itemView.findViewById(R.id.gift_num_text)
        init {
            val metrics = ScreenUtil.getScreenWidth(itemView.context);
            val layoutParams = itemView.layoutParams
            // Four cells fill the screen width minus 50 dp.
            layoutParams.width = (metrics - ScreenUtil.dip2px(50f)) / 4;
            itemView.layoutParams = layoutParams
        }
    }

    // Maps an adapter position inside a column-first page of 8 to the row-first data index.
    private fun getRealPosition(position: Int) = position / 8 * 8 + when (val x = (position % 8)) {
        in arrayOf(0, 2, 4, 6)  -> x / 2
        else -> (0.5 * x + 3.5).roundToInt()
    }
}
