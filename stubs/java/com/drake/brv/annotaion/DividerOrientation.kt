// Stand-in for BRV (com.drake.brv, not served by Maven Central): only what the app calls.
package com.drake.brv.annotaion

/** which divider lines a DefaultDecoration draws: horizontal lines (between rows), vertical lines (between columns), or both */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
