/*
 * Builds the network calls for the express send flow. Each method turns bean fields into
 * apiService arguments and delivers the outcome to the given StateLiveData. The edit and submit
 * calls go through executeResp, while loadCateList wraps its call with buildBaseBean and posts the
 * result itself.
 */
package ph.com.TelbeBex.www.business.express.send

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.express.send.add.ExpressCargoCateBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

/**
 * 物流寄件仓库层
 */
class ExpressSendRepo : BaseRepository() {

    /**
     * 编辑采购物品
     *  @param cargo 采购物品
     *  @param stateLiveData 是否请求成功
     */
    suspend fun expressEditCargo(
        cargo: ExpressSendItemBean,
        stateLiveData: StateLiveData<ExpressSendItemBean>
    ) {
        // Zero or negative values become null, so id 0 sends no goodsId. bondMoney goes as its
        // Float text, so 12.5F becomes "12.5".
        val goodsId = if (cargo.id > 0) cargo.id else null
        val bondMoney = if (cargo.bondMoney > 0) "${cargo.bondMoney}" else null
        val goodsNum = if (cargo.goodsNum > 0) cargo.goodsNum else null
        executeResp(
            {
                // packNo must be set beforehand; if it is null, the call throws when it runs.
                apiService.expressEditCargo(
                    goodsId, cargo.cateId, cargo.packNo!!, goodsNum, bondMoney, cargo.remark
                )
            }, stateLiveData
        )
    }

    /**
     * 提交物流寄件订单
     *  @param bean 寄件相关信息
     *  @param stateLiveData 返回的 订单号和总的费用
     */
    suspend fun submitOrder(bean: ExpressSendBean, stateLiveData: StateLiveData<OrderSubmitBean>) {
        executeResp({
            apiService.expressSubmitOrder(
                bean.wayType, bean.bizId, bean.fromAddrId, bean.toAddrId,
                bean.payType, bean.payPwd, bean.isCollection, bean.goodsIds!!
            )
        }, stateLiveData)
    }

    /**
     * 获取物品对应的分类集合
     *  @param id 商品ID
     *  @param showDialog 是否显示对话框
     *  @param cateLiveData 获取商品分类的LiveData
     */
    suspend fun loadCateList(
        id: Long,
        showDialog: Boolean = false,
        cateLiveData: StateLiveData<List<ExpressCargoCateBean>>
    ) {
        // Sets the request flag of the built result to showDialog before posting it.
        cateLiveData.postValue(
            buildBaseBean { apiService.expressCateList(id) }.apply { request = showDialog }
        )
    }


}
