// The app's place-search helper (com.ry.location), written from its caller. The map SDK's place search is not
// served; this keeps the result listener the caller sets (no search is started by the app's code).
package com.ry.location.api

import com.ry.location.api.model.PoiSearchItem

class PoiSearchHelper private constructor() {

    private var listener: ((List<PoiSearchItem>) -> Unit)? = null

    fun setOnPoiSearchResultListener(listener: (List<PoiSearchItem>) -> Unit) {
        this.listener = listener
    }

    companion object {
        private val helper by lazy { PoiSearchHelper() }

        @JvmStatic
        fun getInstance(): PoiSearchHelper = helper
    }
}
