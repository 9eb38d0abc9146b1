package com.ry.blind.data

/**
 * DESC：省 / 市 / 区县，逐级嵌套
 */
class ChinaAreaBean {
    var name: String = ""
    /**
     * Defaults to empty, so an entry without this field has no sub-areas.
     */
    var children: List<ChinaAreaBean> = emptyList()
}
