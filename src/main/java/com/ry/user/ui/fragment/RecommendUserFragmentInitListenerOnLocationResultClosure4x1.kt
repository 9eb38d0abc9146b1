/*
 * Handles a location result by storing its longitude and latitude as strings in both device and
 * user storage. It then passes the coordinates to the fragment's geocoder handler, closes the
 * loading dialog and starts loading the list.
 */
package com.ry.user.ui.fragment

import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.ry.location.api.model.LocationInfo
import kotlinx.coroutines.CoroutineScope

class RecommendUserFragmentInitListenerOnLocationResultClosure4x1(
    private val locationInfo: LocationInfo,
    private val fragment: RecommendUserFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MMKVDevice.changeLocation(
            locationInfo.longitude.toString(),
            locationInfo.latitude.toString()
        )
        MMKVUser.changeLocation(
            locationInfo.longitude.toString(),
            locationInfo.latitude.toString()
        )
        // Latitude comes first in this call, while the storage calls above take longitude first.
        fragment.onGeocoderAddress(locationInfo.latitude, locationInfo.longitude)
        fragment.dismissLoadingDialog()
        fragment.binding.refreshLayout.showLoading(refresh = false)
    }
}
