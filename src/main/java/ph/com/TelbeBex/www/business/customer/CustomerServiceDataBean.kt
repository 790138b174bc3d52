package ph.com.TelbeBex.www.business.customer

import ph.com.TelbeBex.www.base.model.DataBaseBean

/**
 *{
"id": 1,
"itemList": [
{
"id": "1",
"gmtCreate": "xxxxx",
"gmtModify": "xxxx",
"type": 1,
"itemName": "微信工作号",
"itemVal": "1234556",
"imgUrl": "xxxxxxx.png",
"sort": "2",
"status": 1,
"itemType": 1
},
{
"id": "2",
"gmtCreate": "xxxxx",
"gmtModify": "xxxx",
"type": 2,
"itemName": "QQ工作号",
"itemVal": "1234556",
"imgUrl": "xxxxxxx.png",
"sort": "2",
"status": 1,
"itemType": 1
},
{
"id": "2",
"gmtCreate": "xxxxx",
"gmtModify": "xxxx",
"type": 3,
"itemName": "手机",
"itemVal": "1234556",
"imgUrl": "xxxxxxx.png",
"sort": "2",
"status": 1,
"itemType": 2
},
{
"id": "2",
"gmtCreate": "xxxxx",
"gmtModify": "xxxx",
"type": 3,
"itemName": "座机",
"itemVal": "1234556",
"imgUrl": "xxxxxxx.png",
"sort": "2",
"status": 1,
"itemType": 2
}
],
"gmtCreate": "",
"gmtModify": "",
"type": "1",
"sort": "2",
"title": "客服中心", //标题
"status": 1
}*/
class CustomerServiceDataBean : DataBaseBean() {
    /**
     * Integer type code; the sample payload shows nothing that sets it.
     */
    var itemType = 0
    /**
     * Null when the response omits itemList, so callers must handle both null and an empty list.
     */
    var itemList: List<CustomerServiceBean>? = null
}
