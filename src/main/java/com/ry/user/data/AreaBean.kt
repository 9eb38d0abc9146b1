/*
 * Recursive area node: a name plus its child areas, an empty list when it has none.
 */
package com.ry.user.data

class AreaBean {

        var name: String = ""

        var list: List<AreaBean> = emptyList()

}
