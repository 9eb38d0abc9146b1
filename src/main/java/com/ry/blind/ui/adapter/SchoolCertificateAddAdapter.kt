/*
 * Shows picked certificate images as a grid of square tiles, followed by an add tile until nine
 * images are held. getItemCount and getItemViewType both weigh mDataSource against MAX_COUNT, so
 * they agree on whether the last cell is the add tile. onBindViewHolder draws an image with a
 * delete button, or the add icon. Images arrive through addImageMedias and are removed by the
 * delete button, which edits the list before telling the listener. Add, delete and preview taps
 * all reach the one listener set through setOnItemClickListener.
 */
package com.ry.blind.ui.adapter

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
import com.ry.blind.R

class SchoolCertificateAddAdapter : RecyclerView.Adapter<SchoolCertificateAddAdapter.ViewHolder>() {

    private var TYPE_ADD = 0 // 添加View类型
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    /**
     * The only store of images; the count, view type and bindings are all worked out from its
     * size.
     */
    private val mDataSource = mutableListOf<MediaUploadEntity>()
    private var MAX_COUNT = 9 // 最大照片个数
    private val TYPE_IMAGE = 1 // 图片类型

    /**
     * One layout serves both types; the bind step decides whether it looks like an image or the
     * add tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_qrcode, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        when {
            viewType == TYPE_IMAGE -> {
                // 普通显示内容
                val entity = mDataSource[position]
                holder.ivDelete.show()
                // The entity is read before removal, so onDeleteClick still gets the removed item
                // and its bound position.
                holder.ivDelete.setOnShakeProofClickListener {
                    mDataSource.removeAt(position) // 移除删除的图片数据
                    notifyItemRemoved(position) // 刷新指定位置变化
                    notifyDataSetChanged() // 刷新全部数据
                    mOnItemClickListener?.onDeleteClick(position, entity)
                }
                // The local path takes priority over the URL when both are present.
                if (entity.imagePath.isNotEmpty()) {
                    holder.ivPhoto.loadRound(holder.itemView.context, entity.imagePath, 5.dp2px().toInt(), 200, 200)
                } else if (entity.imageUrl.isNotEmpty()) {
                    holder.ivPhoto.loadRound(holder.itemView.context, entity.imageUrl, 5.dp2px().toInt(), 200, 200)
                }
                holder.ivPhoto.setOnClickListener {
                    // Hands the listener the live list, not a copy.
                    mOnItemClickListener?.onPreviewClick(mDataSource, position)
                }
            }
            viewType == TYPE_ADD -> {
                // 显示加号显示样式
                holder.ivDelete.hide()
                holder.ivPhoto.setImageResource(R.drawable.ic_photo_add)
                holder.ivPhoto.setOnClickListener {
                    mOnItemClickListener?.onAddClick(position)
                }
            }
        }
    }

    /**
     * 添加图片数据并刷新
     */
    fun addImageMedias(list: List<MediaUploadEntity>) {
        this.mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataSource(): List<MediaUploadEntity> {
        // Exposes the adapter's own mutable list, so callers see later adds and deletes.
        return this.mDataSource
    }

    override fun getItemCount(): Int {
        // 如果达到最大图片显示个数，则不再显示添加图标
        return if (mDataSource.isNotEmpty() && this.mDataSource.size >= MAX_COUNT) this.mDataSource.size else this.mDataSource.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // 如果达到了最大图片显示个数，则显示图片
        // 如果当前position小于图片个数，则显示图片
        // 否则显示加号图标
        return if (mDataSource.size == MAX_COUNT) TYPE_IMAGE else if (position < mDataSource.size) TYPE_IMAGE else TYPE_ADD
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPhoto: ShapeableImageView
        var ivDelete: AppCompatImageView

        init {
            ivPhoto = itemView.findViewById(R.id.ivPhoto)
            val params: FrameLayout.LayoutParams = ivPhoto.layoutParams as FrameLayout.LayoutParams
            // Three square tiles per row: the screen width less two dp2px margins, divided by
            // three. For example, 1080 px less 96 and 48 px gives 312 px.
            params.width = (RxDeviceTool.getScreenWidth(itemView.context) - 32.dp2px().toInt() - 16.dp2px().toInt()) / 3
            params.height = params.width
            ivPhoto.layoutParams = params
            ivDelete = itemView.findViewById(R.id.ivDelete)
        }
    }

    /**
     * Callbacks run after the adapter has acted; on delete, the list no longer holds the item.
     */
    interface OnRecyclerViewItemClickListener {
        fun onAddClick(position: Int)
        fun onDeleteClick(position: Int, media: MediaUploadEntity)
        fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int)
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        this.mOnItemClickListener = listener
    }
}
