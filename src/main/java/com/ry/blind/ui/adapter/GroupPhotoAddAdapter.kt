/*
 * RecyclerView adapter for a grid of up to nine photos, ending with an add tile while fewer than
 * nine are held. dataSource holds the entries, and getItemCount and getItemViewType together
 * decide whether the extra position exists and which positions show a photo. Clicks go to an
 * optional OnRecyclerViewItemClickListener: the add tile asks for more images, a photo asks for a
 * preview of the whole list, and the delete icon removes its entry from dataSource before
 * notifying the listener. addImageMedias appends every given entry as it is.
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

/**
 * @description 图片
 */
class GroupPhotoAddAdapter() : RecyclerView.Adapter<GroupPhotoAddAdapter.ViewHolder>() {

    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    val dataSource: MutableList<MediaUploadEntity> = mutableListOf()
    /**
     * The count at which the add tile disappears: 9 entries give 9 positions, and 8 entries also
     * give 9 positions, the last being the add tile.
     */
    private var MAX_COUNT = 9
    private val TYPE_IMAGE = 1
    private var TYPE_ADD = 0

    interface OnRecyclerViewItemClickListener {
        fun onDeleteClick(position: Int, media: MediaUploadEntity)
        fun onAddClick(position: Int)
        fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPhoto: ShapeableImageView
        var ivDelete: AppCompatImageView

        init {
            ivPhoto = itemView.findViewById(R.id.ivPhoto)
            val params = ivPhoto.layoutParams as FrameLayout.LayoutParams
            // Side of a square tile for three per row: screen width minus 32dp and 16dp, divided
            // by 3. For example, 1080px at density 3 gives (1080 - 96 - 48) / 3 = 312px.
            val itemWidth = (RxDeviceTool.getScreenWidth(itemView.context) - 32.dp2px().toInt() - 16.dp2px().toInt()) / 3
            params.height = itemWidth
            params.width = itemWidth
            ivPhoto.layoutParams = params
            ivDelete = itemView.findViewById(R.id.ivDelete)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_group_photo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_IMAGE) {
            val entity = dataSource[position]
            // The delete icon is shown again because a recycled holder may have been an add tile
            // that hid it.
            holder.ivDelete.show()
            holder.ivDelete.setOnShakeProofClickListener {
                // The entry is removed from dataSource before the listener runs, so the listener
                // receives the removed entity along with the position it had when bound.
                dataSource.removeAt(position)
                notifyItemRemoved(position)
                notifyDataSetChanged()
                mOnItemClickListener?.onDeleteClick(position, entity)
            }
            // A local imagePath takes precedence over imageUrl; if both are empty, nothing is
            // loaded.
            if (entity.imagePath.isNotEmpty()) {
                holder.ivPhoto.loadRound(holder.itemView.context, entity.imagePath, 5.dp2px().toInt(), 200, 200)
            } else if (entity.imageUrl.isNotEmpty()) {
                holder.ivPhoto.loadRound(holder.itemView.context, entity.imageUrl, 5.dp2px().toInt(), 200, 200)
            }
            holder.ivPhoto.setOnClickListener {
                // The listener receives the live dataSource list itself, not a copy.
                mOnItemClickListener?.onPreviewClick(dataSource, position)
            }
        } else if (type == TYPE_ADD) {
            holder.ivDelete.hide()
            holder.ivPhoto.setImageResource(R.drawable.ic_photo_add)
            holder.ivPhoto.setOnClickListener {
                mOnItemClickListener?.onAddClick(position)
            }
        }
    }

    fun addImageMedias(list: List<MediaUploadEntity>) {
        dataSource.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One position is added for the add tile unless the limit is reached, so an empty list
        // gives 1 position, which is just the add tile.
        return if (dataSource.isNotEmpty() && dataSource.size >= MAX_COUNT) {
            dataSource.size
        } else {
            dataSource.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // When full, every position is a photo; otherwise only the position equal to
        // dataSource.size is the add tile, so a size of 4 puts it at index 4.
        if (dataSource.size == MAX_COUNT) {
            return TYPE_IMAGE
        } else if (position < dataSource.size) {
            return TYPE_IMAGE
        }
        return TYPE_ADD
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        mOnItemClickListener = listener
    }
}
