/*
 * Supplies the row views for the bottom choose dialog of courier companies. createDataViewHolder
 * inflates one item binding per row, and CompanyHolder fills it from an ExpressCompanyBean with
 * the title, both price texts and a divider.
 */
package ph.com.TelbeBex.www.business.express.send

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.databinding.ItemDialogExpressSendCompanyBinding
import ph.com.TelbeBex.www.view.dialog.choose.BottomChooseAdapter

/**
 * 物流信息对话框 - 列表适配器
 */
class ExpressSendCompanyAdapter : BottomChooseAdapter<ExpressCompanyBean>() {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ExpressCompanyBean, *> {
        val binding = ItemDialogExpressSendCompanyBinding.inflate(inflate(parent), parent, false)
        return CompanyHolder(binding)
    }

    /**
     * 公司信息列表适配Holder
     */
    class CompanyHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<ExpressCompanyBean, ItemDialogExpressSendCompanyBinding>(binding) {
        override fun bindData(bean: ExpressCompanyBean, position: Int) {
            binding.title.text = bean.getChooseTitle()
            // A bean without airWay or seaWay yields a null price, and that null is passed
            // unchanged to the format string.
            binding.tip.text = context.getString(
                R.string.express_send_company_detail,
                bean.airWay?.priceInfo,//空运
                bean.seaWay?.priceInfo//海运
            )
            // Only the row at position 0 hides its divider; INVISIBLE keeps the space the line
            // takes up, unlike GONE.
            binding.line.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        }
    }
}
