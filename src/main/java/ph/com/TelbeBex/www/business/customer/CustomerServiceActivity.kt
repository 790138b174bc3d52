/*
 * Shows customer-service contacts grouped by channel, and lets the user copy an entry's value to
 * the clipboard. Swipe-to-refresh and onResume both call reloadData, which turns on the refresh
 * spinner and calls getList. The observer sends results to setData, sends empty and error states
 * to the base activity, and turns the spinner off in onFinish. setData turns each channel group
 * into header, item and footer rows for the adapter.
 */
package ph.com.TelbeBex.www.business.customer

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivityRefreshViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.CopyUtil

class CustomerServiceActivity : BaseActivity<ActivityRefreshViewBinding>() {

    private val viewModel by viewModels<CustomerServiceViewModel>()
    private val adapter: CustomerServiceAdapter by lazy {
        CustomerServiceAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityRefreshViewBinding {
        return ActivityRefreshViewBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.my_service_help_and_service)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.root.setBackgroundResource(R.color.color_fbf9f9)
        super.onInit(savedInstanceState)
        listenerObserver()
        // peek can return null for a position, so the click is ignored then. Only the copy child
        // acts, copying that row's itemVal.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.peek(position)
            if (bean != null) {
                if (view.id == R.id.copy) {
                    CopyUtil.copyToClip(this, bean.itemVal)
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun listenerObserver() {
        viewModel.listLiveData.observe(this, object : StateObserver<List<CustomerServiceDataBean>>() {

            override fun onDataChange(data: List<CustomerServiceDataBean>) {
                setData(data)
            }

            override fun onDataEmpty() {
                showEmpty()
            }

            override fun onError(e: CustomException) {
                showError(e)
            }

            override fun onFinish() {
                binding.refreshLayout.isRefreshing = false
            }

        })
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    /**
     * Groups with no items, or with an itemType other than 10, 20 or 30, are skipped. For example,
     * a type-20 group with two items becomes four rows: a type-1 header with the wechat name, both
     * items, and a type-3 footer row.
     */
    private fun setData(data: List<CustomerServiceDataBean>) {
        val list = ArrayList<CustomerServiceBean>()
        data.forEach {
            val itemList = it.itemList
            if (itemList.isNullOrEmpty()) return@forEach
            val title = when (it.itemType) {
                10 -> R.string.customer_service_telegram
                20 -> R.string.customer_service_wechat
                30 -> R.string.customer_service_telephone
                else -> 0
            }
            if (title == 0) return@forEach
            val name = getString(title)
            list.add(CustomerServiceBean(1, name))
            // Hides the divider on the group's last item. This changes the incoming bean itself.
            itemList[itemList.size - 1].showLine = false
            list.addAll(itemList)
            list.add(CustomerServiceBean(3))
        }
        adapter.setData(lifecycle, list)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only when the base class's loadState allows it.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Turning the spinner on here also shows it for loads not started by a swipe. onFinish
        // turns it off again.
        binding.refreshLayout.isRefreshing = true
        viewModel.getList()
    }
}
