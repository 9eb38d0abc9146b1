// Stand-in for the Umeng share SDK (not served by Maven Central): only what the app calls.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

/** An image to share. */
class UMImage(val context: Context, val bitmap: Bitmap)
