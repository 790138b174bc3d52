package ph.com.TelbeBex.www.business.module.group

import ph.com.TelbeBex.www.base.model.DataBaseBean

class GroupHallBean : DataBaseBean() {
    /**
     *     "teamId": 团队编号,
    "userId": 用户编号,
    "userNick": 用户昵称,
    "userAvatar": 头像,
    "userNeed": 团成员数量,
    "userNow": 当前用户数量,
    "gmtEnd": 拼团结束时间,

    "id": 商品ID,
    "name": 商品名字,
    "title": 商品副标题,
    "specZh": 中文规格,
    "specEn": 英文规格,
    "specVe": 越语规格,
    "wtZh": 中文重量,
    "wtEn": 英文重量,
    "wtVe": 越语重量,
    "imgUrl": 商品主图
     */

    var teamId: Long = 0
    var userId: Long = 0
    var userNick: String? = null
    var userAvatar: String? = null
    /**
     * The adapter shows userNeed minus userNow as the number of places left.
     */
    var userNeed: Int = 0
    var userNow: Int = 0
    var gmtEnd: Long = 0
    var specZh: String? = null
    var specEn: String? = null
    var specVe: String? = null
    var wtZh: String? = null
    var wtEn: String? = null
    var wtVe: String? = null
    var imgUrl: String? = null

    /**
     * Joins the spec chosen by getLan and the weight chosen by getLan with one space. For example,
     * "1 box" and "500g" give "1 box 500g".
     */
    val specWt: String
        get() = getLan(
            specZh,
            specEn,
            specVe
        ) + " " + getLan(
            wtZh,
            wtEn,
            wtVe
        )
}
