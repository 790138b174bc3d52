/*
 * Lists all members of an order's group buy in a four-column grid with pull-to-refresh. The order
 * id comes from the intent, and the view model loads members for it. A state observer registered
 * in onInit turns the result into list data, an empty view or an error view. Loading starts
 * through reloadData, either from onResume when the load state allows it or from a pull.
 */
package ph.com.TelbeBex.www.business.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.databinding.ActivityRefreshViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.DisplayUtil

//拼购团用户列表
class OrderDetailGroupUserActivity : BaseActivity<ActivityRefreshViewBinding>() {

    private var orderId: Long = 0
    private val userAdapter by lazy {
        OrderDetailGroupUserAdapter()
    }
    private val viewModel: OrderDetailViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityRefreshViewBinding {
        return ActivityRefreshViewBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.order_detail_group_user)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Falls back to -1 when the extra is missing; that value is still passed to the request.
        orderId = intent.getLongExtra("extra_id", -1)

        // 10dp converted to pixels, used as padding on all four sides of the grid.
        val spaceH = DisplayUtil.dp2px(10f)

        binding.recyclerView.setPaddingRelative(spaceH, spaceH, spaceH, spaceH)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = userAdapter

        listenerObserver()
    }

    private fun listenerObserver() {
        viewModel.groupUserLiveData.observe(this, object : StateObserver<List<UserBean>>() {
            override fun onDataChange(data: List<UserBean>) {
                loadState().loadSuccess()
                userAdapter.setData(lifecycle, data)
            }

            override fun onDataEmpty() {
                showEmpty()
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                // The error hides the list; reloadData shows it again before the next request.
                binding.refreshLayout.visibility = View.GONE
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

    override fun onResume() {
        super.onResume()
        // Guards the automatic reload, so returning to the screen reloads only when the load state
        // allows it.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Undoes the hide done by onError and shows the spinner until onFinish clears it.
        binding.refreshLayout.visibility = View.VISIBLE
        binding.refreshLayout.isRefreshing = true
        viewModel.getGroupUser(orderId)
    }
}
