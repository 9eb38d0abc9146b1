package com.ry.user.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** type: follow list 1 follows / 2 fans; visitor list 1 who saw me / 2 whom I saw */
@Parcelize
@Serializable
data class FriendsListPost(var page: Int = 1, var size: Int = 20, var type: Int = 1) : Parcelable
