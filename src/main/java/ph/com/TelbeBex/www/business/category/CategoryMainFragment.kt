/*
 * Shows the goods of one category in a pull-to-refresh list and lets the user open a goods item or
 * add it to or remove it from the cart. readArguments reads the category id and the showNum flag
 * and builds the adapter, so it has to run before onInit, which uses that adapter. reloadData asks
 * the view model for the category's goods. The result comes back through goodsLiveData to
 * onGetData, which fills the adapter, and onFinish hides the refresh spinner. Cart add and remove
 * results are only shown as toasts, and cart changes refresh the adapter's counts only when
 * showNum is set.
 */
package ph.com.TelbeBex.www.business.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.databinding.FragmentCategoryMainBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

class CategoryMainFragment : BaseFragment<FragmentCategoryMainBinding>() {
    companion object {
        /**
         * The "extra_id" and "extra_boolean" keys must match the keys that readArguments reads
         * back.
         */
        fun getInstance(cateId: Long, showNum: Boolean = false): CategoryMainFragment {
            return CategoryMainFragment().apply {
                arguments = Bundle().apply {
                    putLong("extra_id", cateId)
                    putBoolean("extra_boolean", showNum)
                }
            }
        }
    }

    private var cateId: Long = 0

    private var showNum = false
    override fun readArguments() {
        cateId = args.getLong("extra_id")
        showNum = args.getBoolean("extra_boolean", false)
        // The adapter is built here because its constructor needs showNum, so the lateinit
        // mAdapter exists before onInit uses it.
        mAdapter = CategoryMainAdapter(showNum)
    }

    private lateinit var mAdapter: CategoryMainAdapter

    private val viewModel by viewModels<CategoryViewModel>()

    override fun createViewBinding(inflater: LayoutInflater,
                                   container: ViewGroup?): FragmentCategoryMainBinding =
        FragmentCategoryMainBinding.inflate(inflater, container, false)

    override fun onInit() {

        listenerObserver()

        // peek can return null for a position, and then a click does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.peek(position)?.also {
                NavigatorUtil.openGoodsDetail(requireContext(), it.id)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter.peek(position)?.also { bean ->
                when (view.id) {
                    R.id.addCart -> {
                        // The clicked view is passed along with the bean, which is cast to
                        // GoodsItemBean.
                        viewModel.addCart(view, bean as GoodsItemBean)
                    }
                    R.id.goodsRemove -> {
                        // Removal needs only the bean's mallType and id.
                        viewModel.removeCart(bean.mallType, bean.id)
                    }
                }
            }
        }

        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { reloadData() }
    }

    private fun listenerObserver() {
        viewModel.goodsLiveData.run {
            observe(viewLifecycleOwner, object :
                StateObserver<List<CategoryItemBean>>() {
                override fun onDataChange(data: List<CategoryItemBean>) {
                    onGetData(data)
                }

                override fun onDataEmpty() {
                    // An empty result goes through the same path as an empty list, so the adapter
                    // is cleared and the empty view is shown.
                    onGetData(arrayListOf())
                }

                override fun onError(e: CustomException) {
                    showError(e)
                }

                override fun onFinish() {
                    // This runs after both data and errors, so the spinner turned on in reloadData
                    // is always turned off.
                    binding.refreshLayout.isRefreshing = false
                }
            })
        }

        viewModel.addLiveData.run {
            observe(viewLifecycleOwner, object :
                StateObserver<Any>() {
                override fun toastResultMsg() = true
            })
        }

        viewModel.removeLiveData.run {
            observe(viewLifecycleOwner, object :
                StateObserver<Any>() {
                override fun toastResultMsg() = true
            })
        }

        if (showNum) {
            // The cart observer is tied to this fragment, and onNumChanged only redraws the counts
            // without fetching again.
            CartUtil.instance.observerCartChange(this) {
                mAdapter.onNumChanged()
            }
        }
    }

    fun onGetData(data: List<CategoryItemBean>) {
        mAdapter.setData(lifecycle, data)
        // With an empty list, the empty view is shown and loadSuccess is still called afterwards.
        if (data.isNullOrEmpty()) {
            showEmpty()
        }
        loadState().loadSuccess()
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches again only when loadState().canLoad() allows it.
        if (loadState().canLoad()) {
            reloadData()
        }

    }

    override fun reloadData() {
        super.reloadData()
        // The spinner is turned on before the request starts and is turned off in the goods
        // observer's onFinish.
        binding.refreshLayout.isRefreshing = true
        viewModel.getCategoryGoods(cateId)

    }
}
