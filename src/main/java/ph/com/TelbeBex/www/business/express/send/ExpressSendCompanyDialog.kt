/*
 * Specializes BottomChooseDialog for courier companies: the builder goes unchanged to the base
 * class, and initAdapter returns a new ExpressSendCompanyAdapter for the rows.
 */
package ph.com.TelbeBex.www.business.express.send

import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.view.dialog.choose.BottomChooseDialog

/**
 * 物流信息列表  对话框
 */
class ExpressSendCompanyDialog(builder: BottomChooseDialog.Builder<ExpressCompanyBean>) :
    BottomChooseDialog<ExpressCompanyBean>(builder) {
    override fun initAdapter(): BaseAdapter<ExpressCompanyBean> {
        return ExpressSendCompanyAdapter()
    }

}
