/*
 * Receives the outcome of a location request: a LocationInfo, or a failure code with a
 * description.
 */
package com.ry.location.api.interfaces

import com.ry.location.api.model.LocationInfo

interface OnLocationListener {
    fun onLocationResult(location: LocationInfo)
    fun onLocationFailed(code: Int, desc: String?)
}
