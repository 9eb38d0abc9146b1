/*
 * Self-nested area tree; a node without sub-areas keeps the default empty children list.
 */
package com.ry.user.data

class ChinaAreaBean {
    var name: String = ""
    var code: String = ""
    var children: List<ChinaAreaBean> = emptyList()
}
