package com.ry.user.data

/** relation with another user: 0 none, 1 I follow, 2 follows me, 3 mutual */
enum class Relation(val type: Int) {
    /**
     * type is the integer sent and received in relation fields.
     */
    NONE(0),
    Follow(1),
    Fans(2),
    Friends(3)
}
