package ph.com.TelbeBex.www.base.model

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * LiveEventBus 事件基类
 * @param tag 事件类型
 * @param data 事件携带的数据
 */
open class BaseEvent(var tag: String? = null, var data: Any? = null) : LiveEvent
