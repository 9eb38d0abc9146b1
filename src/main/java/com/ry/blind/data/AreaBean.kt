/*
 * Models a tree of named nodes; each node nests its children in list.
 */
package com.ry.blind.data

/**
 * DESC：地区管理
 */
class AreaBean {
    var name: String = ""
    /**
     * An empty list marks a leaf.
     */
    var list: List<AreaBean> = emptyList()
}
