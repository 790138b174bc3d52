/*
 * Lets the user pick an after-sales reason for an order and contact service. onInit reads the
 * order id from the intent and registers the contact button. A click on it sends that id and the
 * checked radio button's label to ContractServiceUtil.
 */
package ph.com.TelbeBex.www.business.order.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.databinding.ActivityOrderAfterSalesServiceBinding
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil

class OrderAfterSalesServiceActivity: BaseActivity<ActivityOrderAfterSalesServiceBinding>() {

    /**
     * Built on first access, which happens only when the contact button is clicked.
     */
    private val contractService by lazy { ContractServiceUtil(this) }
    private var orderId: Long = 0

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderAfterSalesServiceBinding {
        return ActivityOrderAfterSalesServiceBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Stays 0 when the intent carries no "extra_id".
        orderId = intent.getLongExtra("extra_id", 0)
        setClick(binding.contactService)
    }

    override fun onViewClick(view: View) {
        when(view.id) {
            R.id.contactService -> {
                getRadioButtonText()
            }
        }
    }

    /**
     * get checked reason in radio check text
     * */
    private fun getRadioButtonText() {
        val id = binding.reasonGroup.checkedRadioButtonId
        // Looks up the checked button from the root view and sends its label as the reason.
        contractService.contactService(orderId, binding.root.findViewById<RadioButton>(id).text.toString())
    }

}
