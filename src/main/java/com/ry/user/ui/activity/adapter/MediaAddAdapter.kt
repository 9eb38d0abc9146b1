/*
 * Shows a grid of picked media thumbnails followed by a single add tile, which disappears once the
 * list reaches MAX_COUNT entries. mDataSource is the one list that getItemCount, getItemViewType
 * and onBindViewHolder all read. addImageMedias appends to it and the delete button removes from
 * it, and each then redraws the list. Every row uses the same layout and ViewHolder, and binding
 * switches between image mode and add mode by view type. Clicks go to the listener set through
 * setOnItemClickListener, and they are ignored while none is set.
 */
package com.ry.user.ui.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.RxDeviceTool
import com.google.android.material.imageview.ShapeableImageView
import com.ry.user.R

class MediaAddAdapter : RecyclerView.Adapter<MediaAddAdapter.ViewHolder>() {

    private var TYPE_ADD = 0
    private val TYPE_IMAGE = 1

    private val mDataSource = arrayListOf<MediaUploadEntity>()
    /**
     * Cap on stored images; getItemCount and getItemViewType both compare the list size against it
     * to decide whether the add tile exists.
     */
    private var MAX_COUNT = 9

    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null

    /**
     * Both view types inflate the same layout, so each bind branch must set ivDelete visibility
     * and ivPhoto content itself, because holders are reused across types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_album_add_photo,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == TYPE_IMAGE) {
            // Reached only when position < size, or when size == MAX_COUNT, where the item count
            // equals size, so the index stays in range.
            val photoEntity = mDataSource[position]

            //删除按钮
            holder.ivDelete.show()
            // Removes the entry at the bound position, then fully rebinds so the remaining rows
            // capture their shifted positions; the listener hears after the list has already
            // changed.
            holder.ivDelete.setOnShakeProofClickListener {
                mDataSource.removeAt(position)
                notifyItemRemoved(position)
                notifyDataSetChanged()
                mOnItemClickListener?.onDeleteClick(position, photoEntity)
            }

            //加载图片，本地路径优先
            if (photoEntity.imagePath.length > 0) {
                holder.ivPhoto.loadRound(
                    holder.itemView.context,
                    photoEntity.imagePath,
                    8.dp2px().toInt(),
                    200,
                    200
                )
            } else if (photoEntity.imageUrl.length > 0) {
                holder.ivPhoto.loadRound(
                    holder.itemView.context,
                    photoEntity.imageUrl,
                    8.dp2px().toInt(),
                    200,
                    200
                )
            }

            //预览点击事件
            holder.ivPhoto.setOnClickListener {
                // Passes the live backing list, not a snapshot, so later edits show through it.
                mOnItemClickListener?.onPreviewClick(mDataSource, position)
            }

        } else if (type == TYPE_ADD) {
            holder.ivDelete.hide()
            holder.ivPhoto.setImageResource(com.obreren.commonres.R.drawable.icon_media_add)
            //添加按钮点击事件
            holder.ivPhoto.setOnClickListener {
                // For the add tile, position always equals mDataSource.size.
                mOnItemClickListener?.onAddClick(position)
            }
        }
    }


    /**
     * Appends without trimming to MAX_COUNT; getItemCount hides the add tile once size reaches or
     * passes it.
     */
    fun addImageMedias(list: List<MediaUploadEntity>) {
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns mDataSource itself typed as read-only List, so it reflects later adds and deletes.
     */
    fun getDataSource(): List<MediaUploadEntity> {
        return mDataSource
    }


    /**
     * With 0 images there is 1 item (only the add tile), with 3 images there are 4, and with 9
     * images there are 9 (no add tile).
     */
    override fun getItemCount(): Int {
        return if (mDataSource.isNotEmpty() && mDataSource.size >= MAX_COUNT) {
            mDataSource.size
        } else {
            mDataSource.size + 1
        }
    }

    /**
     * With 3 images, positions 0 to 2 are TYPE_IMAGE and position 3 is TYPE_ADD; with exactly
     * MAX_COUNT images every position is TYPE_IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mDataSource.size == MAX_COUNT -> {
                TYPE_IMAGE
            }
            position < mDataSource.size -> {
                TYPE_IMAGE
            }
            else -> {
                TYPE_ADD
            }
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: OnRecyclerViewItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPhoto: ShapeableImageView =
            itemView.findViewById(R.id.ivPhoto)
        var ivDelete: AppCompatImageView =
            itemView.findViewById(R.id.ivDelete)

        init {
            //初始化图片尺寸
            var params =
                ivPhoto.layoutParams as FrameLayout.LayoutParams
            // Screen width minus the two dp margins, split into three squares: if they come to 96
            // and 48 px on a 1080 px screen, each side is (1080-96-48)/3 = 312.
            val size =
                (RxDeviceTool.getScreenWidth(itemView.context) - 32.dp2px().toInt() - 16.dp2px()
                    .toInt()) / 3
            params.height = size
            params.width = size
            ivPhoto.layoutParams = params
        }
    }

    /**
     * RecyclerView的item点击监听接口
     */
    interface OnRecyclerViewItemClickListener {
        //预览
        fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int)

        //添加
        fun onAddClick(position: Int)

        //删除
        fun onDeleteClick(position: Int, photoEntity: MediaUploadEntity)
    }


}
