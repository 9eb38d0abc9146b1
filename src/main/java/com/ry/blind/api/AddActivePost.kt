/*
 * Holds an activity post's group id, title, date and content, passable through Android parcels and
 * kotlinx serialization.
 */
package com.ry.blind.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AddActivePost(var groupId: Int=0,var title: String="",var activityDate:String="",var content: String=""
): Parcelable
