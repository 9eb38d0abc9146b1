/*
 * Lists up to MAX_COUNT picked images as square thumbnails and appends an add tile whenever fewer
 * than MAX_COUNT are held. The tile count and tile type are both derived from mDataSource's size,
 * so adding or removing an image moves or restores the add tile on the next refresh. Binding hooks
 * every tile to one listener: the add tile reports onAddClick, an image reports onPreviewClick,
 * and its delete icon removes the entry first and then reports onDeleteClick.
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
import com.obreren.mvi.tools.RxClickTools
import com.obreren.mvi.tools.RxDeviceTool
import com.google.android.material.imageview.ShapeableImageView
import com.ry.blind.R

class IncomeAddAdapter : RecyclerView.Adapter<IncomeAddAdapter.ViewHolder>() {

    private var TYPE_ADD = 0
    private val TYPE_IMAGE = 1

    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null

    private val mDataSource: MutableList<MediaUploadEntity> = mutableListOf()

    /**
     * With a cap of 9: three images give four tiles (positions 0 to 2 are images, 3 is the add
     * tile); nine images give nine tiles and the add tile disappears.
     */
    private var MAX_COUNT = 9


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_qrcode, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_IMAGE -> {
                val media: MediaUploadEntity = mDataSource[position]
                holder.ivDelete.show()
                with(RxClickTools) {
                    holder.ivDelete.setOnShakeProofClickListener {
                        // Removal happens here, before the callback, so the listener sees a list
                        // that no longer holds media; notifyDataSetChanged rebinds the rest so
                        // their handlers use shifted positions.
                        mDataSource.removeAt(position)
                        notifyItemRemoved(position)
                        notifyDataSetChanged()
                        mOnItemClickListener?.onDeleteClick(position, media)
                    }
                }

                // imagePath wins over imageUrl; if both are empty the tile is left as it was.
                if (media.imagePath.isNotEmpty()) {
                    holder.ivPhoto.loadRound(
                        holder.itemView.context, media.imagePath, 5.dp2px().toInt(),
                        200, 200)
                } else if (media.imageUrl.isNotEmpty()) {
                    holder.ivPhoto.loadRound(
                        holder.itemView.context, media.imageUrl, 5.dp2px().toInt(),
                        200, 200)
                }
                holder.ivPhoto.setOnClickListener {
                    // Hands over the adapter's own list rather than a snapshot.
                    mOnItemClickListener?.onPreviewClick(mDataSource, position)
                }
            }
            TYPE_ADD -> {
                holder.ivDelete.hide()
                holder.ivPhoto.setImageResource(R.drawable.ic_photo_add)
                holder.ivPhoto.setOnClickListener {
                    mOnItemClickListener?.onAddClick(position)
                }
            }
        }

    }

    fun addImageMedias(list: List<MediaUploadEntity>) {
        // No cap is applied here; a list larger than MAX_COUNT shows all entries as images with no
        // add tile.
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataSource(): List<MediaUploadEntity> {
        // The returned list is the same mutable instance the adapter edits.
        return mDataSource
    }

    override fun getItemCount(): Int {
        return if (mDataSource.isNotEmpty() && mDataSource.size >= MAX_COUNT) mDataSource.size else mDataSource.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (mDataSource.size == MAX_COUNT) TYPE_IMAGE
        else {
            if (position < mDataSource.size) {
                TYPE_IMAGE
            } else TYPE_ADD
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPhoto: ShapeableImageView
        var ivDelete: AppCompatImageView

        init {
            ivPhoto = itemView.findViewById(R.id.ivPhoto)

            // Square thumbnail: a third of the screen width left after the margins
            val params = ivPhoto.layoutParams as FrameLayout.LayoutParams
            // For instance, a 720 px screen at density 2 gives (720 - 64 - 32) / 3 = 208 px for
            // both width and height.
            params.height = (RxDeviceTool.getScreenWidth(itemView.context) - 32.dp2px().toInt() - 16.dp2px().toInt()) / 3
            params.width = params.height
            ivPhoto.layoutParams = params

            ivDelete = itemView.findViewById(R.id.ivDelete)
        }
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        mOnItemClickListener = listener
    }

    interface OnRecyclerViewItemClickListener {
        fun onAddClick(position: Int)
        fun onDeleteClick(position: Int, media: MediaUploadEntity)
        fun onPreviewClick(mediaList: List<MediaUploadEntity>, position: Int)
    }
}
