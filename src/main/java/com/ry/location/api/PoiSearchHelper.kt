// The app's place-search helper (com.ry.location), written from its callers. The map SDK's place search is not
// served; places come from the plain Android device's Geocoder: a keyword is looked up by name, no keyword means
// the places at the device's last known fix. Results are handed to the listener on the main thread.
package com.ry.location.api

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.obreren.common.BusinessApplication
import com.ry.location.api.model.PoiSearchItem
import java.util.Locale

class PoiSearchHelper private constructor() {

    private var listener: ((List<PoiSearchItem>) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setOnPoiSearchResultListener(listener: (List<PoiSearchItem>) -> Unit) {
        this.listener = listener
    }

    /**
     * Searches page [pageNum] (from 1) of [pageSize] places for [keyword]; a blank keyword searches the places
     * around the device's last fix. [radius] (meters) is the search range the map SDK would take.
     */
    @SuppressLint("MissingPermission")
    fun searchPOI(keyword: String, pageNum: Int, pageSize: Int, radius: Int) {
        val context = BusinessApplication.instance
        // Results are requested in the China locale.
        val geocoder = Geocoder(context, Locale.CHINA)
        // Asks the geocoder for every result up to this page, then cuts the page out. For pageNum
        // 3 and pageSize 10, 30 are asked for and results 21–30 are kept. Fewer results give a
        // short or empty page. pageNum must be at least 1, since drop rejects a negative count.
        val max = pageNum * pageSize
        // Posts to the main thread; the listener is read when the post runs.
        val deliver = { addresses: List<Address> ->
            val page = addresses.drop((pageNum - 1) * pageSize).take(pageSize).map {
                // The name falls back to the first address line, then to empty.
                PoiSearchItem(it.featureName ?: it.getAddressLine(0) ?: "", it.getAddressLine(0) ?: "", it.longitude, it.latitude)
            }
            handler.post { listener?.invoke(page) }
            Unit
        }
        // A blank keyword with no last known fix delivers an empty list at once.
        val fix = if (keyword.isBlank()) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            } ?: return deliver(emptyList())
        } else null
        // On API 33 and up, the geocoder answers through the listener; an error delivers an empty
        // list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val geocodeListener = object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = deliver(addresses)
                override fun onError(errorMessage: String?) = deliver(emptyList())
            }
            if (fix == null) geocoder.getFromLocationName(keyword, max, geocodeListener)
            else geocoder.getFromLocation(fix.latitude, fix.longitude, max, geocodeListener)
        } else {
            // Older releases only have the blocking calls, so they run on a new thread. Any
            // exception delivers an empty list.
            Thread {
                @Suppress("DEPRECATION")
                val found = try {
                    if (fix == null) geocoder.getFromLocationName(keyword, max) else geocoder.getFromLocation(fix.latitude, fix.longitude, max)
                } catch (e: Exception) {
                    null
                }
                deliver(found.orEmpty())
            }.start()
        }
    }

    companion object {
        private val helper by lazy { PoiSearchHelper() }

        @JvmStatic
        fun getInstance(): PoiSearchHelper = helper
    }
}
