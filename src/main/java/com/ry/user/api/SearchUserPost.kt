/*
 * Holds a search name with paging that defaults to page 1 and size 30, and is parcelable and
 * kotlinx-serializable.
 */
package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SearchUserPost(var name:String,var page:Int=1,var size:Int=30):Parcelable
