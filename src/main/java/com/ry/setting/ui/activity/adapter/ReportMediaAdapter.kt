/*
 * Shows picked report images or videos in a grid, with a trailing "add" tile. All media are held
 * in `mDataSource`. The add tile is shown after them until the list reaches `MAX_COUNT`, and
 * adding videos lowers that cap to 1. The adapter removes deleted items itself, while add, delete
 * and preview taps are passed to the registered listener.
 */
package com.ry.setting.ui.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.hide
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.RxDeviceTool
import com.google.android.material.imageview.ShapeableImageView
import com.ry.setting.R

class ReportMediaAdapter : RecyclerView.Adapter<ReportMediaAdapter.ViewHolder>() {

    /**
     * These are the view-type ids returned by `getItemViewType`. Both types use the same layout
     * and differ only in how `onBindViewHolder` fills it.
     */
    private var TYPE_ADD = 0
    private val TYPE_IMAGE = 1

    /**
     * `getDataSource` returns this same list, so callers see later adds and deletes.
     */
    private val mDataSource = ArrayList<MediaUploadEntity>()

    //最大数量，添加视频后为1
    private var MAX_COUNT = 9

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_report_add_photo,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            TYPE_IMAGE -> {
                val item = mDataSource[position]
                holder.ivDelete.show()
                with(RxClickTools) {
                    holder.ivDelete.setOnShakeProofClickListener {
                        // The position was captured at bind time. `notifyDataSetChanged` rebinds
                        // every row, so the remaining rows pick up their new positions before the
                        // next delete.
                        mDataSource.removeAt(position)
                        notifyItemRemoved(position)
                        notifyDataSetChanged()
                        //回调删除
                        mOnItemClickListener?.onDeleteClick(position, item)
                    }
                }

                when {
                    // When both paths are set, the image path is used and no play icon is shown.
                    item.imagePath.isNotEmpty() -> {
                        //图片
                        holder.ivPlay.remove()
                        holder.ivPhoto.loadRound(
                            holder.itemView.context,
                            item.imagePath,
                            8.dp2px().toInt(),
                            limitWidth = 200,
                            limitHeight = 200
                        )
                    }
                    item.videoPath.isNotEmpty() -> {
                        //视频
                        holder.ivPlay.show()
                        holder.ivPhoto.loadRound(
                            holder.itemView.context,
                            item.videoPath,
                            8.dp2px().toInt(),
                            limitWidth = 200,
                            limitHeight = 200
                        )
                    }
                }

                //预览
                holder.ivPhoto.setOnClickListener {
                    // The listener receives the live list together with the tapped index.
                    mOnItemClickListener?.onPreviewClick(mDataSource, position)
                }
            }

            // The add tile reuses the media layout, so the delete and play icons left over from a
            // recycled media row must be hidden.
            TYPE_ADD -> {
                holder.ivDelete.hide()
                holder.ivPlay.remove()
                holder.ivPhoto.setImageResource(com.obreren.commonres.R.drawable.icon_media_add)
                holder.ivPhoto.setOnClickListener {
                    mOnItemClickListener?.onAddClick(position)
                }
            }
        }
    }

    /**
     * 添加图片媒体资源
     */
    fun addImageMedias(list: List<MediaUploadEntity>) {
        // Nothing here checks the cap. Once the size reaches or passes `MAX_COUNT`, `getItemCount`
        // stops adding the extra tile.
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 添加视频媒体资源
     */
    fun addVideoMedias(list: List<MediaUploadEntity>) {
        MAX_COUNT = 1
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataSource(): List<MediaUploadEntity> = mDataSource

    /**
     * One tile is added for "add" until the cap is hit. For example, with `MAX_COUNT` 9: 0 items
     * give 1 tile, 3 items give 4 tiles, and 9 items give 9 tiles. An empty list always shows just
     * the add tile.
     */
    override fun getItemCount() = if (!mDataSource.isNullOrEmpty()) {
        if (mDataSource.size >= MAX_COUNT) mDataSource.size else mDataSource.size + 1
    } else mDataSource.size + 1

    /**
     * When the list is exactly full, every position is media. Otherwise only the index equal to
     * the size, the slot after the last item, gets `TYPE_ADD`. For example, with 3 items, position
     * 3 is the add tile.
     */
    override fun getItemViewType(position: Int) = when {
        mDataSource.size == MAX_COUNT -> TYPE_IMAGE
        position < mDataSource.size -> TYPE_IMAGE
        else -> TYPE_ADD
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivPhoto: ShapeableImageView = itemView.findViewById(R.id.ivPhoto)
        var ivDelete: AppCompatImageView = itemView.findViewById(R.id.ivDelete)
        var ivPlay: AppCompatImageView = itemView.findViewById(R.id.ivPlay)

        /**
         * Each tile is made square at a quarter of what is left after subtracting 32dp and 24dp
         * from the screen width. For example, with a 1080px screen and `dp2px` giving 96 and 72,
         * each side is (1080−96−72)/4 = 228px.
         */
        init {
            //手动设置宽高
            val params = ivPhoto.layoutParams as FrameLayout.LayoutParams

            //item宽高=(屏宽-左右间距32-分割距离24)/4
            val screenWidth = RxDeviceTool.getScreenWidth(itemView.context)
            params.width =
                (screenWidth - 32.dp2px().toInt() - 24.dp2px().toInt()) / 4
            params.height = params.width
            ivPhoto.layoutParams = params
        }
    }

    /**
     * Stays null until `setOnItemClickListener` is called. Until then taps still delete items, but
     * no callback is sent.
     */
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null

    interface OnRecyclerViewItemClickListener {
        /**
         * 新增点击了照片
         */
        fun onAddClick(position: Int)

        /**
         * 移除点击了照片
         */
        fun onDeleteClick(position: Int, media: MediaUploadEntity)

        /**
         * 预览点击了照片
         */
        fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int)
    }

    /**
     * 设置监听事件
     */
    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        mOnItemClickListener = listener
    }
}
