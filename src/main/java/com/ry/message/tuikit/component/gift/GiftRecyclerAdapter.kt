/*
 * Binds a gift list into pages of 8 cells, padding the last page with invisible cells. Adapter
 * positions are remapped to data indices so that the two rows of each page read in order. One cell
 * at a time can be selected; the selection is kept as an adapter position and updated through
 * `select` payloads. Clicks are passed to the caller's listener.
 */
package com.ry.message.tuikit.component.gift

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.ChatGift
import com.obreren.common.tools.load
import com.ry.message.R
import com.tencent.qcloud.tuicore.util.ScreenUtil
import kotlin.math.roundToInt

class GiftRecyclerAdapter(
    datSource: List<ChatGift>,
    private val onItemClickListener: (position: Int, chatGift: ChatGift) -> Unit,
) :
    RecyclerView.Adapter<GiftRecyclerAdapter.GiftHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(datSource: List<ChatGift>) {
        mDataSource.clear()
        mDataSource.addAll(datSource)
        // Position 0 always maps to data index 0, so a non-empty list preselects its first gift.
        mCheckPosition = if (datSource.size > 0) 0 else -1
        notifyDataSetChanged()
    }

    private val mDataSource = ArrayList(datSource)

    /**
     * Holds an adapter position, not a data index; `getRealPosition` converts it before any list
     * access.
     */
    private var mCheckPosition = -1
    fun checkPosition(position: Int) {
        // Notifies both the old and new positions with a payload, so only their selected state is
        // rebound.
        notifyItemChanged(mCheckPosition, "select")
        mCheckPosition = position
        notifyItemChanged(mCheckPosition, "select")
    }

    fun isChecked(): Boolean {
        // Rejects padding cells, whose mapped index lies past the end of the data.
        return mCheckPosition != -1 && getRealPosition(mCheckPosition) < mDataSource.size
    }

    fun getCheckedGift(): ChatGift {
        return mDataSource[getRealPosition(mCheckPosition)]
    }

    class GiftHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var giftImg: ImageView = itemView.findViewById(R.id.gift_image)
        var giftTitleTv: TextView = itemView.findViewById(R.id.gift_title_text)
        var giftPriceTv: TextView = itemView.findViewById(R.id.gift_price_text)

        init {
            val screenWidth = ScreenUtil.getScreenWidth(itemView.context)
            val layoutParams = itemView.layoutParams
            // Sizes each cell so four fit across the screen after 50 dp is subtracted.
            layoutParams.width = (screenWidth - ScreenUtil.dip2px(50f)) / 4
            itemView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_gift, parent, false)
        return GiftHolder(view)
    }


    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        val realPosition = getRealPosition(position)
        // Padding cells stay in the layout but are hidden, and nothing is loaded into them.
        if (realPosition >= mDataSource.size) {
            holder.itemView.visibility = View.INVISIBLE

            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        holder.itemView.isSelected = position == mCheckPosition
        val gift = mDataSource[realPosition]
        holder.giftImg.load(holder.giftImg.context, gift.picUrl)
        holder.giftTitleTv.text = gift.title
        holder.giftPriceTv.text = gift.price.toString()
        holder.itemView.setOnClickListener {
            // Clicking the already selected cell does nothing. Otherwise the listener decides what
            // happens; this adapter changes selection only through `checkPosition`.
            if (mCheckPosition == holder.bindingAdapterPosition) return@setOnClickListener

            onItemClickListener.invoke(holder.bindingAdapterPosition, gift)
        }

    }

    override fun onBindViewHolder(holder: GiftHolder, position: Int, payloads: MutableList<Any>) {

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A payload means only the selection changed, so image and text are not reloaded.
            holder.itemView.isSelected = position == mCheckPosition
        }

    }

    override fun getItemCount(): Int {
        // Rounds up to a whole page: 10 gifts give 10 + 8 − 2 = 16 cells.
        return if (mDataSource.size % 8 == 0) mDataSource.size else mDataSource.size + 8 - mDataSource.size % 8
    }

    /**
     * 由于咱们界面需要将第一行的数据和第二行的数据交替重排，所以我们需要找到他们的映射关系如下（每 8 个一页，之后每页加 8）
     * 0 - 0  2 - 1  4 - 2  6 - 3
     * 1 - 4  3 - 5  5 - 6  7 - 7
     */
    private fun getRealPosition(position: Int): Int {
        val row = position / 8
        val column = position % 8
        return if (column % 2 == 0) {
            column / 2 + row * 8
        } else {
            (column * 0.5 + 7 / 2.0).roundToInt() + row * 8
        }
    }
}
