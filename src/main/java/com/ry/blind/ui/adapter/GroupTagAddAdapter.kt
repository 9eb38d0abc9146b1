/*
 * RecyclerView adapter for up to three text tags, ending with an add tile while fewer than three
 * are held. getItemCount adds one position below MAX_COUNT, and getItemViewType marks any position
 * past the last tag as TYPE_ADD. Each item layout holds both a tag label and an add block, and
 * binding shows one and hides the other. Only the add block gets a click handler, which reports to
 * the optional listener.
 */
package com.ry.blind.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.extend.hide
import com.obreren.common.extend.show
import com.ry.blind.R

class GroupTagAddAdapter() : RecyclerView.Adapter<GroupTagAddAdapter.ViewHolder>() {

    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    val dataSource: MutableList<String> = mutableListOf()
    /**
     * With 3 tags, getItemCount returns 3 and no add tile appears; with 2 tags it also returns 3,
     * the last being the add tile.
     */
    private var MAX_COUNT = 3
    private val TYPE_IMAGE = 1
    private var TYPE_ADD = 0

    interface OnRecyclerViewItemClickListener {
        fun onDeleteClick(position: Int, media: MediaUploadEntity)
        fun onAddClick(position: Int)
        fun onPreviewClick(mediaList: List<String>, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var linAdd: LinearLayoutCompat
        var tvTag: AppCompatTextView

        init {
            linAdd = itemView.findViewById(R.id.lin_add)
            tvTag = itemView.findViewById(R.id.tv_tag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_tag, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // TYPE_IMAGE here marks a tag row; both views are toggled on every bind because holders
        // are reused between the two types.
        if (type == TYPE_IMAGE) {
            val tag = dataSource[position]
            holder.tvTag.show()
            holder.linAdd.hide()
            holder.tvTag.text = tag
        } else if (type == TYPE_ADD) {
            holder.tvTag.hide()
            holder.linAdd.show()
            holder.linAdd.setOnClickListener {
                mOnItemClickListener?.onAddClick(position)
            }
        }
    }

    /**
     * Appends the whole list without trimming it to MAX_COUNT and then redraws every row.
     */
    fun addTags(list: MutableList<String>) {
        dataSource.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (dataSource.isNotEmpty() && dataSource.size >= MAX_COUNT) {
            dataSource.size
        } else {
            dataSource.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // When full, every position is a tag; otherwise the position equal to dataSource.size is
        // the add tile, so 1 tag puts it at index 1.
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
