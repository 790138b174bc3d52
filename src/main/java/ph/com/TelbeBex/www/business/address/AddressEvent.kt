/*
 * Posted on the address event bus after an address is added, edited or deleted. The tag names the
 * action, and data carries the result or the deleted id.
 */
package ph.com.TelbeBex.www.business.address

import ph.com.TelbeBex.www.base.model.BaseEvent

/**
 * 地址变化事件
 */
class AddressEvent : BaseEvent {
    constructor() : super()
    constructor(tag: String) : super(tag)
    constructor(tag: String, data: Any?) : super(tag, data)

    companion object {
        const val AddressAdd = "AddressAdd" //添加地址
        const val AddressEdit = "AddressEdit" //编辑地址
        const val AddressDel = "AddressDel" //删除地址
    }
}
