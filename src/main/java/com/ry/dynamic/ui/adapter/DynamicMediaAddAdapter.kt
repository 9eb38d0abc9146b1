/*
 * Backs a media picker grid of chosen local photos or videos, plus a trailing add tile while the
 * count is below a cap. Callers fill it through the two add methods, which also set the cap; item
 * count and view type both read that cap, and tile clicks go to the one registered listener.
 */
package com.ry.dynamic.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.extend.dp2px
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.obreren.common.tools.MediaType
import com.obreren.common.tools.loadRound
import com.obreren.mvi.tools.RxClickTools
import com.google.android.material.imageview.ShapeableImageView
import com.ry.dynamic.R

class DynamicMediaAddAdapter : RecyclerView.Adapter<DynamicMediaAddAdapter.ViewHolder>() {
    private val mDataSource = mutableListOf<LocalMediaEntity>()
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    /**
     * Reassigned by each add method, so it follows the latest call rather than the media already
     * held.
     */
    private var MAX_COUNT = 9
    private val TYPE_IMAGE = 1
    private var TYPE_ADD = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_add_photo,parent,false))
    }

    /**
     * Every tile shares one layout; the view type decides whether it is bound as a thumbnail with
     * a delete button or as the add tile.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_IMAGE){
            val media = mDataSource[position]
            holder.ivDelete.show()
            with(RxClickTools) {
                // Removes the entry at the position captured when this row was bound, refreshes
                // the whole list, then reports the removed media.
                holder.ivDelete.setOnShakeProofClickListener{
                    mDataSource.removeAt(position)
                    notifyItemRemoved(position)
                    notifyDataSetChanged()
                    mOnItemClickListener?.onDeleteClick(position,media)
                }
            }

            // The play badge marks video entries.
            when(media.mediaType){
                MediaType.Photo -> holder.ivPlay.hide()
                MediaType.Video -> holder.ivPlay.show()
            }
            holder.ivPhoto.loadRound(holder.itemView.context,media.path,8.dp2px().toInt())

            holder.ivPhoto.setOnClickListener {
                mOnItemClickListener?.onPreviewClick(mDataSource,position)
            }
        }else if (viewType == TYPE_ADD){
            holder.ivDelete.hide()
            holder.ivPhoto.setImageResource(com.obreren.commonres.R.drawable.icon_media_add)
            holder.ivPhoto.setOnClickListener {
                mOnItemClickListener?.onAddClick(position)
            }
        }

    }

    /**
     * Appends without clearing; with a cap of one, a single held video hides the add tile.
     */
    fun addVideoMedias(list: MutableList<LocalMediaEntity>){
        MAX_COUNT = 1
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    fun addImageMedias(list: MutableList<LocalMediaEntity>){
        MAX_COUNT = 9
        mDataSource.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataSource() = mDataSource

    // One extra slot for the add button until the limit is reached
    override fun getItemCount(): Int {
        // With the cap of nine, three items give four rows and nine give nine.
        return if (mDataSource.isEmpty() || mDataSource.size < MAX_COUNT){
            mDataSource.size + 1
        }else {
            mDataSource.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // At the cap every position is media; otherwise the slot after the last entry is the add
        // tile, e.g. size 3 gives image, image, image, add.
        if (mDataSource.size == MAX_COUNT){
            return TYPE_IMAGE
        }else {
            return if (position < mDataSource.size){
                TYPE_IMAGE
            }else {
                TYPE_ADD
            }
        }

    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var ivPhoto: ShapeableImageView = itemView.findViewById(R.id.ivPhoto)
        var ivPlay: AppCompatImageView = itemView.findViewById(R.id.ivPlay)
        var ivDelete: AppCompatImageView = itemView.findViewById(R.id.ivDelete)
    }

    /**
     * Only one listener is kept; null stops all callbacks.
     */
    fun setOnItemClickListener(mOnItemClickListener:OnRecyclerViewItemClickListener?){
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * onPreviewClick receives the adapter's own list object.
     */
    interface OnRecyclerViewItemClickListener{
        fun onDeleteClick(position:Int,media:LocalMediaEntity)

        fun onAddClick(position:Int)
        fun onPreviewClick(mediaList: List<LocalMediaEntity>,position:Int)
    }
}
