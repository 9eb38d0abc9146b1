/*
 * Endless looping adapter for avatar URLs. It reports a huge item count and maps each position
 * back into the list with modulo, so the avatars repeat without end.
 */
package com.ry.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obreren.common.tools.loadCenterCorp
import com.ry.main.R

/*
* 用户轮播列表Adapter
* */
open class UserLoopAdapter(var userList: List<String>) : RecyclerView.Adapter<UserLoopAdapter.UserLoopViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserLoopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_loop, parent, false))

    fun updateDataSource(userList: List<String>) {
        this.userList = userList
        notifyDataSetChanged()
    }

    /**
     * An empty list reports zero items, so binding never computes a modulo by zero.
     */
    override fun getItemCount() = if (userList.isEmpty()) 0 else Integer.MAX_VALUE

    override fun onBindViewHolder(holder: UserLoopViewHolder, position: Int) {
        // Example: with 3 URLs, position 7 binds the URL at index 1.
        holder.ivUserAvatar.loadCenterCorp(holder.ivUserAvatar.context, userList[position % userList.size])
    }

    class UserLoopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivUserAvatar: ImageView = itemView.findViewById(R.id.ivUserAvatar)
    }
}
