/*
 * Shows up to MAX_COUNT picked photos in a list, followed by an add tile while there is room.
 * getItemCount and getItemViewType together make the slot after the last photo the add tile.
 * onBindViewHolder fills photo tiles from a local path or else a URL, and it passes delete,
 * preview and add taps to the registered listener. addImageMedias appends items and refreshes the
 * whole list, and getDataSource hands out the live backing list.
 */
package com.ry.user.ui.activity.adapter

import android.annotation.SuppressLint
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

class FriendPhotoAddAdapter : RecyclerView.Adapter<FriendPhotoAddAdapter.ViewHolder>() {

    /**
     * Receives add, delete and preview taps; until setOnItemClickListener is called, taps do
     * nothing.
     */
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    /**
     * Photo tiles occupy adapter positions equal to their indexes here, and getDataSource returns
     * this same list, so callers see later additions and deletions.
     */
    private val mDataSource = mutableListOf<MediaUploadEntity>()
    private var MAX_COUNT = 9 //最大可以选择几张图片
    private val TYPE_ADD = 0 //显示加号
    private val TYPE_IMAGE = 1 //显示图片


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivPhoto: ShapeableImageView

        var ivDelete: AppCompatImageView

        /**
         * Makes the photo a square one third of the screen width, after subtracting 32 dp and 16
         * dp; for example, a 1080 px screen at density 3 gives (1080 - 96 - 48) / 3 = 312 px. The
         * cast requires ivPhoto's parent to be a FrameLayout.
         */
        init {
            ivPhoto = itemView.findViewById(R.id.ivPhoto)
            val params = ivPhoto.layoutParams as FrameLayout.LayoutParams
            params.height =
                (RxDeviceTool.getScreenWidth(itemView.context) - 32.dp2px().toInt() - 16.dp2px().toInt()) / 3
            params.width = params.height
            ivPhoto.layoutParams = params
            ivDelete = itemView.findViewById(R.id.ivDelete)
        }
    }

    /**
     * Every position inflates the same layout, and only onBindViewHolder's branch on the type
     * makes it a photo or the add tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bind_friend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_IMAGE) {
            // TYPE_IMAGE is only returned for positions below the list size, so this index is in
            // range.
            val entity = mDataSource[position]
            holder.ivDelete.show()
            // Removes this entity, refreshes the list, then reports the index and the removed
            // entity to the listener.
            holder.ivDelete.setOnShakeProofClickListener {
                mDataSource.removeAt(position)
                notifyItemRemoved(position)
                notifyDataSetChanged()
                mOnItemClickListener?.onDeleteClick(position, entity)
            }

            // A local path takes precedence over a URL, and when both are empty no image is
            // loaded.
            if (entity.imagePath.isNotEmpty()) {
                loadRound(
                    holder.ivPhoto,
                    holder.itemView.context,
                    entity.imagePath,
                    5.dp2px().toInt(),
                    200,
                    200
                )
            } else {
                if (entity.imageUrl.isNotEmpty()) {
                    loadRound(
                        holder.ivPhoto,
                        holder.itemView.context,
                        entity.imageUrl,
                        5.dp2px().toInt(),
                        200,
                        200
                    )
                }
            }
            holder.ivPhoto.setOnClickListener {
                // Preview receives the whole list plus the tapped index.
                mOnItemClickListener?.onPreviewClick(mDataSource, position)
            }
        } else if (viewType == TYPE_ADD) {
            // The add tile hides the delete button, and its reported position equals the current
            // photo count.
            holder.ivDelete.hide()
            holder.ivPhoto.setImageResource(com.obreren.commonres.R.drawable.icon_media_add)
            holder.ivPhoto.setOnClickListener {
                mOnItemClickListener?.onAddClick(position)
            }
        }
    }

    /**
     * Appends after the existing items and rebinds every row.
     */
    fun addImageMedias(list: List<MediaUploadEntity>) {
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataSource(): List<MediaUploadEntity> {
        return mDataSource
    }

    /**
     * Adds one slot for the add tile unless MAX_COUNT photos are already held; for example, 0
     * photos give 1 row, 5 give 6 and 9 give 9.
     */
    override fun getItemCount(): Int {
        return if (mDataSource.isNotEmpty()) {
            if (mDataSource.size >= MAX_COUNT) {
                mDataSource.size
            } else {
                mDataSource.size + 1
            }
        } else {
            mDataSource.size + 1
        }
    }

    /**
     * At exactly MAX_COUNT every slot is a photo; otherwise the slot past the last photo is the
     * add tile, so with 3 photos, position 3 is TYPE_ADD.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataSource.size == MAX_COUNT) {
            TYPE_IMAGE
        } else {
            if (position < mDataSource.size) {
                TYPE_IMAGE
            } else {
                TYPE_ADD
            }
        }
    }

    /**
     * Positions passed to these callbacks are adapter positions, which for photos match indexes in
     * the data source.
     */
    interface OnRecyclerViewItemClickListener {
        fun onAddClick(position: Int)
        fun onDeleteClick(position: Int, media: MediaUploadEntity)
        fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int)
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.mOnItemClickListener = listener
    }

}
