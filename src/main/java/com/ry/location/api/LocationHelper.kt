// The app's location module (com.ry.location), written from its callers. The map SDK behind it is not served,
// so the position comes from the plain Android device: the last known fix of LocationManager (set by the
// device's settings, or by a test through the LocationManager shadow). No fix means a failed location.
package com.ry.location.api

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.obreren.common.BusinessApplication
import com.ry.location.api.interfaces.OnLocationListener
import com.ry.location.api.model.LocationInfo

class LocationHelper private constructor() {

    private var listener: OnLocationListener? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setOnLocationListener(listener: OnLocationListener?) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        val manager = BusinessApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix: Location? = try {
            // Takes the freshest last known fix across all providers. A missing location
            // permission counts as no fix.
            manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        // Delivered on the main thread. The listener is read at delivery time, so a listener set
        // later still receives the result.
        handler.post {
            val l = listener ?: return@post
            if (fix == null) {
                l.onLocationFailed(ERROR_NO_FIX, "no location fix")
            } else {
                l.onLocationResult(LocationInfo().apply {
                    longitude = fix.longitude
                    latitude = fix.latitude
                })
            }
        }
    }

    fun destroyLocation() {
        // Drops results not yet delivered, so no callback follows this call.
        handler.removeCallbacksAndMessages(null)
        listener = null
    }

    companion object {
        const val ERROR_NO_FIX = 12

        private val helper by lazy { LocationHelper() }

        @JvmStatic
        fun getInstance(): LocationHelper = helper
    }
}
