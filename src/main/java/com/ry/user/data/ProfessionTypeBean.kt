/*
 * Two-level list: each Int-keyed type owns nested entries keyed by String ids.
 */
package com.ry.user.data

class ProfessionTypeBean {
    var id: Int = 0

    var name: String = ""

    var subDatas: List<ProfessionBean> = emptyList()

    class ProfessionBean {

        var id: String = ""

        var name: String = ""
    }
}
