/*
 * Shows the shopping cart for one mall type. It loads the list through CartListViewModel and hands
 * each result to CartAdapter. After every change, bottomTopChange redraws the top-right edit
 * button, the bottom bar (select-all, totals, pay or delete button) and the coupon tip. Taps on
 * items call the view model. Each mutation's response comes back through one of several LiveData
 * streams into ControlObserver, which updates the adapter in place by the response's type code.
 * Coupon lists and config flags are copied from GlobalUtil's shared state into fields, and those
 * fields are read only when the bottom bar is redrawn.
 */
package ph.com.TelbeBex.www.business.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Collections
import kotlin.math.max
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.cart.CartAdapter
import ph.com.TelbeBex.www.business.main.cart.CartItemBean
import ph.com.TelbeBex.www.business.main.cart.CartListViewModel
import ph.com.TelbeBex.www.business.main.cart.CartRequestBean
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.FragmentMainCartBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.common.TopActionBar
import ph.com.TelbeBex.www.view.dialog.OkCancelDialog

class CartFragment : BaseFragment<FragmentMainCartBinding>() {

    companion object {
        /**
         * The type is stored under "extra_type" and read back by readArguments into mallType, so
         * both places must use the same key.
         */
        fun getInstance(type: Int): CartFragment {
            val fragment = CartFragment()
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val cartAdapter: CartAdapter by lazy { CartAdapter() }

    private val mViewModel by viewModels<CartListViewModel>()

    /**
     * Defaults to 10 until readArguments runs. It is passed to every list, select-all, delete-all
     * and checkout request, and only type 10 gets coupon threshold tips.
     */
    private var mallType = 10

    /**
     * Set only by cartTipsShow, from the config entries "need_give_coupon" and "need_use_coupon";
     * only the exact value "1" turns a flag on.
     */
    private var showGiveCoupon = false

    private var showUseCoupon = false

    /**
     * Master switch for the tip banner: while false, showCartTips forces the banner to GONE
     * whatever visibility is requested.
     */
    private var showCartTips = false

    /**
     * Null when the user is logged out or the coupon stream reports an empty list; bottomTopChange
     * then skips the use-coupon tip branch.
     */
    private var userCoupon: List<CouponBean>? = null

    private var systemCoupon: List<CouponBean>? = null

    /**
     * Assigned in initTopActionBar and written by every bottomTopChange call, so the action bar
     * must be set up before the first list result or deletion arrives.
     */
    private lateinit var right: TextView
    /**
     * Built once on first use and reused; its listener reads the select-all state when the user
     * confirms, not when the dialog is built.
     */
    private var delTipDialog: OkCancelDialog? = null

    /**
     * 事件监听
     */
    private fun listenerObserver() {
        // On logout the cached coupon lists are dropped so the next redraw cannot show tips from
        // the previous account.
        LiveEventBus.get(UserEvent::class.java).observe(viewLifecycleOwner) {
            when (it.tag) {
                "LoginEvent" -> {
                    binding.unLoginTips.visibility = View.GONE
                    reloadData()
                }
                "LogoutEvent" -> {
                    userCoupon = null
                    systemCoupon = null
                    binding.unLoginTips.visibility = View.VISIBLE
                    reloadData()
                }
            }
        }
        // Whether the load succeeds or fails, onFinish stops the pull-to-refresh spinner;
        // loadSuccess or loadFailed ends the loading state that reloadData checks.
        mViewModel.listLiveData.observe(viewLifecycleOwner, object : StateObserver<List<CartItemBean>>() {
            override fun onDataChange(data: List<CartItemBean>) {
                onGetData(data)
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
            }

            override fun onFinish() {
                binding.refreshLayout.isRefreshing = false
            }
        })
        // The field is seeded from GlobalUtil's current value, so tips can be computed before this
        // observer first fires.
        userCoupon = GlobalUtil.getInstance().userCouponList
        GlobalUtil.getInstance().viewModel.userCouponLiveData.observe(viewLifecycleOwner, object : StateObserver<List<CouponBean>>() {
            override fun onDataChange(data: List<CouponBean>) {
                userCoupon = data
            }

            override fun onDataEmpty() {
                userCoupon = null
            }
        })
        systemCoupon = GlobalUtil.getInstance().couponTypeList
        GlobalUtil.getInstance().viewModel.couponTypeLiveData.observe(viewLifecycleOwner, object : StateObserver<List<CouponBean>>() {
            override fun onDataChange(data: List<CouponBean>) {
                systemCoupon = data
            }

            override fun onDataEmpty() {
                systemCoupon = null
            }
        })
        // A change in app config recomputes the coupon flags; the banner itself is only shown on
        // the next bottomTopChange.
        GlobalUtil.getInstance().appInfoLiveData.observe(viewLifecycleOwner) {
            cartTipsShow()
        }
        // Every mutation stream gets its own ControlObserver instance, but all of them route by
        // the type code inside the response, not by which stream delivered it.
        mViewModel.addLiveData.observe(viewLifecycleOwner, ControlObserver())
        mViewModel.removeLiveData.observe(viewLifecycleOwner, ControlObserver())
        mViewModel.selectLiveData.observe(viewLifecycleOwner, ControlObserver())
        mViewModel.delLiveData.observe(viewLifecycleOwner, ControlObserver())
        mViewModel.delAllLiveData.observe(viewLifecycleOwner, ControlObserver())
        mViewModel.selectALlLiveData.observe(viewLifecycleOwner, ControlObserver())
        mViewModel.tickerLiveData.observe(viewLifecycleOwner) { cartAdapter.timeChange() }

        // The loading indicator shown by the toPay click is hidden in onFinish whether the
        // checkout check succeeds or fails.
        mViewModel.checkLiveData.observe(viewLifecycleOwner, object : StateObserver<Pair<Int, LongArray>>() {
            override fun onDataChange(data: Pair<Int, LongArray>) {
                NavigatorUtil.openSubmitOrder(requireContext(), data.first, data.second)
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    /**
     * Routes a response by CartRequestBean.type. 1 and 2 pass to goodsAddRemove with add true and
     * false. 3 and 4 pass to cartSelected. 5 deletes the listed cart ids, 6 clears everything, and
     * 7 and 8 select or clear all. Payloads that are not a CartRequestBean are ignored.
     */
    private inner class ControlObserver : StateObserver<Any>() {
        override fun onBaseDataChange(bean: BaseBean<Any>) {
            val data = bean.data
            if (data is CartRequestBean) {
                when (data.type) {
                    1 -> {
                        // data.data is cast without a check, so a type 1 or 2 response must carry
                        // a list of CartRequestBean.CartRequest.
                        goodsAddRemove(true, data.data as List<CartRequestBean.CartRequest>)
                    }
                    2 -> {
                        goodsAddRemove(false, data.data as List<CartRequestBean.CartRequest>)
                    }
                    3,
                    4
                    -> {
                        cartSelected(data)
                    }
                    5 -> cartDel(data.data as List<Long>)
                    6 -> cartDelAll()
                    7 -> cartSelectedAll(true)
                    8 -> cartSelectedAll(false)
                }
            }
        }

        override fun onError(e: CustomException) {
            toast(e.displayMessage)
        }
    }

    /**
     * If appInfoBean or its configMap is null, both flags keep their previous values. The banner
     * is hidden right away when neither flag is on, but showing it waits for bottomTopChange.
     */
    private fun cartTipsShow() {
        GlobalUtil.getInstance().appInfoBean?.let {
            val configMap: Map<String, String>? = it.configMap
            if (configMap != null) {
                showGiveCoupon = TextUtils.equals(configMap["need_give_coupon"], "1")
                showUseCoupon = TextUtils.equals(configMap["need_use_coupon"], "1")
            }
        }
        showCartTips = showGiveCoupon || showUseCoupon
        if (!showCartTips) {
            showCartTips(View.GONE)
        }
    }

    override fun readArguments() {
        mallType = args.getInt("extra_type")
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainCartBinding {
        return FragmentMainCartBinding.inflate(inflater, container, false)
    }

    /**
     * The back button appears only when the cart is hosted outside MainActivity. The right-hand
     * edit area starts hidden until bottomTopChange finds goods.
     */
    override fun initTopActionBar() {
        super.initTopActionBar()
        if (activity !is MainActivity) {
            topActionBar!!.showButtonImage(R.drawable.ic_back_black, 1)
        }
        right = topActionBar!!.getTextView(TopActionBar.RIGHT_AREA)
        topActionBar?.showArea(TopActionBar.RIGHT_AREA, false)
    }

    override fun leftClick() {
        requireActivity().finish()
    }

    override fun initStatusBar() {
        if (requireActivity() is MainActivity) {
            super.initStatusBar()
        }
    }

    /**
     * cartTipsShow runs before listenerObserver so the coupon flags are already set when the first
     * list result triggers a redraw.
     */
    override fun onInit() {
        setClick(binding.login, binding.selectAll, binding.toPay)
        binding.unLoginTips.visibility = if (UserUtil.getInstance().isLogin) View.GONE else View.VISIBLE
        cartTipsShow()
        listenerObserver()
        // A plain row tap opens goods detail only for rows of type 9; other row types ignore it.
        cartAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.peek(position)?.let {
                if (it.type == 9) {
                    NavigatorUtil.openGoodsDetail(requireContext(), it.id)
                }
            }
        }
        cartAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.peek(position)?.let {
                when (view.id) {
                    R.id.addCart -> {
                        // The row is cast to GoodsItemBean, so this child id must only come from
                        // rows of that type or the cast throws ClassCastException.
                        mViewModel.addCart(view, it as GoodsItemBean)
                    }
                    R.id.flashSale -> {
                        // The first module with moduleType 20 supplies the id and titles; if none
                        // matches, 0 and null titles are passed to openFlashSale.
                        var name: String? = null
                        var enName: String? = null
                        var moduleId = 0L
                        it.modules?.let { modules ->
                            for (module in modules) {
                                if (module.moduleType == 20) {
                                    name = module.titleZh
                                    enName = module.titleEn
                                    moduleId = module.id
                                    break
                                }
                            }
                        }
                        NavigatorUtil.openFlashSale(requireContext(), moduleId, name, enName)
                    }
                    R.id.companySelect -> {
                        // The selection is applied to the adapter at once (code 3 when nonSelected
                        // returns 1, otherwise 4) over all of the adapter's cart ids. The same ids
                        // and flag are then sent to the view model.
                        val select = it.nonSelected()
                        val bean = CartRequestBean(if (select == 1) 3 else 4)
                        bean.data = cartAdapter.cartIds()
                        cartSelected(bean)
                        mViewModel.cartSelect(cartAdapter.cartIds(), select)
                    }
                    R.id.goodsAdd -> {
                        mViewModel.addCart(it.mallType, it.id)
                    }
                    R.id.goodsImage -> {
                        NavigatorUtil.openGoodsDetail(requireContext(), it.id)
                    }
                    R.id.goodsRemove -> {
                        // Removal stops at a quantity of 1: a row holding one item gets a toast
                        // instead of a request, so quantity cannot reach zero this way.
                        if (it.goodsNum > 1) {
                            mViewModel.removeCart(it.mallType, it.id)
                        } else {
                            toast(R.string.cart_buy_least_one)
                        }
                    }
                    R.id.goodsSelect -> {
                        val select = it.nonSelected()
                        val bean = CartRequestBean(if (select == 1) 3 else 4)
                        // This is the same immediate-then-request pattern as companySelect,
                        // limited to this row's single cart id.
                        bean.data = Collections.singletonList(it.cartId)
                        cartSelected(bean)
                        mViewModel.cartSelect(Collections.singletonList(it.cartId), select)
                    }
                    R.id.goShopping -> {
                        NavigatorUtil.openMain(requireContext(), 0)
                    }
                    R.id.specialOffer -> {
                        // This works the same way as flashSale, but matches moduleType 10 and
                        // opens the special offer page.
                        var name: String? = null
                        var enName: String? = null
                        var moduleId: Long = 0
                        it.modules?.let { modules ->
                            for (module in modules) {
                                if (module.moduleType == 10) {
                                    name = module.titleZh
                                    enName = module.titleEn
                                    moduleId = module.id
                                    break
                                }
                            }
                        }
                        NavigatorUtil.openSpecialOffer(requireContext(), moduleId, name, enName)
                    }
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener { reloadData() }
        binding.recyclerView.adapter = cartAdapter
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.login -> {
                NavigatorUtil.checkLogin(requireContext())
            }
            // Sends the inverse of the button's current state: selected sends 0, unselected sends
            // 1. The adapter changes only when the response returns through the select-all stream
            // as type 7 or 8.
            R.id.selectAll -> {
                val select = if (binding.selectAll.isSelected) 0 else 1
                mViewModel.cartSelectAll(mallType, select)
            }
            R.id.toPay -> {
                // In edit mode the button deletes, using getSelectCartAllId. Otherwise it checks
                // out, using getSelectCartId. Each path refuses to run with an empty selection.
                if (cartAdapter.edit) {
                    if (cartAdapter.getSelectCartAllId().isEmpty()) {
                        toast(R.string.cart_del_least_one)
                    } else {
                        showDelTipsDialog()
                    }
                } else {
                    val cartList = cartAdapter.getSelectCartId()
                    if (cartList.isEmpty()) {
                        toast(R.string.cart_buy_least_one)
                    } else {
                        showLoading()
                        mViewModel.checkCart(mallType, cartList.toLongArray())
                    }
                }
            }
        }
    }

    private fun showDelTipsDialog() {
        if (null == delTipDialog) {
            delTipDialog = OkCancelDialog.Builder(requireContext())
                .setContentRes(R.string.cart_del_confirm)
                .setListener { which ->
                    if (which) {
                        // When select-all is on, the whole cart for mallType is cleared with one
                        // call instead of sending every id.
                        if (binding.selectAll.isSelected) {
                            mViewModel.cartDelAll(mallType)
                        } else {
                            mViewModel.cartDel(cartAdapter.getSelectCartAllId())
                        }
                    }
                }
                .build()
        }
        ContextUtil.safeShowDialog(delTipDialog!!, requireContext())
    }

    /**
     * Toggling edit mode must be followed by a redraw, because the button labels, the pay group
     * and the bottom bar visibility all depend on cartAdapter.edit.
     */
    override fun rightClick() {
        cartAdapter.changeEdit()
        bottomTopChange()
    }

    /**
     * Sets the flash sale countdown, then loads the rows. Rows of types 1 to 5 are skipped. The
     * first other row ends the scan, and only a type 7 row can start the countdown. If nothing
     * yields a positive remaining time, the ticker is cancelled.
     */
    private fun onGetData(result: List<CartItemBean>) {
        mViewModel.run {
            var tickerTime = 0L
            // Only the first item after the leading layout rows decides the flash sale countdown
            for (it in result) {
                when (it.type) {
                    1,
                    2,
                    3,
                    4,
                    5,
                    -> {
                        continue
                    }
                    // Uses the first module with moduleType 20. For example, timeEnd 10000 and a
                    // current time of 4000 give a 6000 countdown; an end time that has already
                    // passed leaves 0, which cancels the ticker.
                    7 -> {
                        it.modules?.find { module -> module.moduleType == 20 }?.let { module ->
                            val currentTime = GlobalUtil.getInstance().currentTime()
                            if (module.timeEnd > currentTime) {
                                tickerTime = max(0L, module.timeEnd - currentTime)
                            }
                        }
                        break
                    }
                    else -> break
                }
            }
            if (tickerTime <= 0) {
                cancelTicker()
            } else {
                ticker(tickerTime)
            }
        }
        // The goods count is compared before and after setData, and the list jumps to the top only
        // when that count changed, so a refresh with the same count keeps the scroll position.
        lifecycleScope.launch {
            val position = cartAdapter.goodsSize()
            val count = position.first + position.second
            cartAdapter.setData(result)
            val goods = cartAdapter.goodsSize()
            if (count != goods.first + goods.second) {
                binding.recyclerView.scrollToPosition(0)
            }
            bottomTopChange()
        }
    }

    /**
     * The adapter is emptied so stale rows are not shown next to the error, and the redraw then
     * hides the bottom bar because no valid goods remain.
     */
    override fun showError(e: CustomException) {
        super.showError(e)
        lifecycleScope.launch {
            cartAdapter.setData(ArrayList())
            toast(e.displayMessage)
            bottomTopChange()
        }
    }

    /**
     * goodsSelectedAll starts at 1. Valid goods replace it with the adapter's own state, which is
     * also pushed to the group headers. In edit mode, invalid goods must also all be selected to
     * keep it at 1. With no goods at all it stays 1, so the select-all button shows as selected.
     */
    private fun bottomTopChange() {
        val sizes = cartAdapter.goodsSize()
        val valid = sizes.first
        val invalid = sizes.second
        var goodsSelectedAll = 1
        right.setText(if (cartAdapter.edit) R.string.string_complete else R.string.string_edit)
        topActionBar?.showArea(TopActionBar.RIGHT_AREA, (valid + invalid) > 0)
        // In edit mode invalid goods alone keep the bar visible so they can be deleted; outside
        // edit mode only valid goods count.
        binding.bottomLayout.visibility = if (cartAdapter.edit) {
            if ((valid + invalid) > 0) View.VISIBLE else View.GONE
        } else {
            if (valid > 0) View.VISIBLE else View.GONE
        }
        binding.payGroup.visibility = if (cartAdapter.edit) View.GONE else View.VISIBLE
        if (valid > 0) {
            goodsSelectedAll = if (cartAdapter.goodsSelectedAll()) 1 else 0
            cartAdapter.companySelected(goodsSelectedAll)
        }
        if (cartAdapter.edit) {
            if (invalid > 0) {
                goodsSelectedAll = if (goodsSelectedAll != 0 && cartAdapter.invalidSelectedAll()) 1 else 0
            }
            binding.toPay.setText(R.string.string_delete)
            showCartTips(View.GONE)
        } else {
            // The discount line shows second minus first of the price pair: for a pair of 80 and
            // 100 it shows 20.
            val price = cartAdapter.getSelectGoodsPrice()
            binding.totalPrice.text = getString(R.string.money_prefix, StringUtil.getDecimalString(price.first))
            binding.discount.text =
                getString(R.string.cart_discount, StringUtil.getDecimalString(price.second - price.first))
            val cartSize = cartAdapter.getSelectCartId().size
            binding.toPay.text = getString(R.string.cart_to_pay, cartSize)
            // The use-coupon branch has priority: when it applies, give-coupon tips are skipped
            // even if it produces no text.
            if (mallType == 10 && price.first > 0) {
                val tips = StringBuilder()
                if (null != userCoupon && showUseCoupon) {
                    // The list is treated as sorted by fullMoney ascending, and the scan stops at
                    // the first unmet threshold. With coupons 100/10 and 200/30 and a total of
                    // 150, the tip reads "spend 50 more for 30" above "reached 100, save 10". With
                    // a total of 50, only "spend 50 more for 10" is shown.
                    for ((index, item) in userCoupon!!.withIndex()) {
                        if (item.fullMoney <= price.first) {
                            tips.clear()
                            tips.append(getString(R.string.cart_coupons_has_standard, StringUtil.getDecimalString(item.fullMoney), StringUtil.getDecimalString(item.freeMoney)))
                            if (index < userCoupon!!.size - 1) {
                                val f = userCoupon!![index + 1]
                                tips.insert(0, "\n")
                                tips.insert(0,
                                    getString(R.string.cart_coupons_no_standard,
                                        StringUtil.getDecimalString(f.fullMoney - price.first),
                                        StringUtil.getDecimalString(f.freeMoney)))
                            }
                        } else {
                            if (tips.isEmpty()) {
                                tips.append(getString(R.string.cart_coupons_no_standard,
                                    StringUtil.getDecimalString(item.fullMoney - price.first),
                                    StringUtil.getDecimalString(item.freeMoney)))
                            }
                            break
                        }
                    }
                } else if (showGiveCoupon && null != systemCoupon) {
                    // This loop applies the same threshold scan and two-line layout to the system
                    // give-coupon list, using the give strings.
                    for ((index, item) in systemCoupon!!.withIndex()) {
                        if (item.fullMoney <= price.first) {
                            tips.clear()
                            tips.append(getString(R.string.cart_coupons_give_has, StringUtil.getDecimalString(item.fullMoney), StringUtil.getDecimalString(item.freeMoney)))
                            if (index < systemCoupon!!.size - 1) {
                                val f = systemCoupon!![index + 1]
                                tips.insert(0, "\n")
                                tips.insert(0,
                                    getString(R.string.cart_coupons_give_no,
                                        StringUtil.getDecimalString(f.fullMoney - price.first),
                                        StringUtil.getDecimalString(f.freeMoney)))
                            }
                        } else {
                            if (tips.isEmpty()) {
                                tips.append(getString(R.string.cart_coupons_give_no,
                                    StringUtil.getDecimalString(item.fullMoney - price.first),
                                    StringUtil.getDecimalString(item.freeMoney)))
                            }
                            break
                        }
                    }
                }
                val tipsText = tips.toString()
                // The tip is hidden when there are no valid goods or no text; showCartTips can
                // still force it off through the master flag.
                showCartTips(if (valid <= 0 || TextUtils.isEmpty(tipsText)) View.GONE else View.VISIBLE)
                binding.cartTips.text = tipsText
            } else {
                showCartTips(View.GONE)
            }
        }
        binding.selectAll.isSelected = goodsSelectedAll != 0
    }

    private fun showCartTips(visibility: Int) {
        binding.cartTips.visibility = if (showCartTips) visibility else View.GONE
    }

    /**
     * addRemove returns true when it could patch the rows in place; otherwise the whole list is
     * fetched again.
     */
    private fun goodsAddRemove(add: Boolean, list: List<CartRequestBean.CartRequest>) {
        val adapter = cartAdapter.addRemove(add, list)
        if (adapter) {
            bottomTopChange()
        } else {
            reloadData()
        }
    }

    /**
     * Code 3 maps to selected (1) and every other code to 0. bean.data is cast to a list of cart
     * ids without a check.
     */
    private fun cartSelected(bean: CartRequestBean) {
        val cartList = bean.data as List<Long>
        val select = if (bean.type == 3) 1 else 0
        cartAdapter.select(cartList, select)
        bottomTopChange()
    }

    /**
     * Deleting the last goods scrolls back to the top so the empty-cart view is shown from the
     * start.
     */
    private fun cartDel(cartIdList: List<Long>) {
        lifecycleScope.launch {
            cartAdapter.deleteSome(cartIdList)
            val sizePair = cartAdapter.goodsSize()
            val valid = sizePair.first
            val invalid = sizePair.second
            if ((valid + invalid) == 0) {
                binding.recyclerView.scrollToPosition(0)
            }
            bottomTopChange()
        }
    }

    private fun cartDelAll() {
        lifecycleScope.launch {
            cartAdapter.deleteAll()
            binding.recyclerView.scrollToPosition(0)
            bottomTopChange()
        }
    }

    private fun cartSelectedAll(select: Boolean) {
        cartAdapter.selectedAll(select)
        bottomTopChange()
    }

    /**
     * A logged-in user reloads on every resume; a logged-out one reloads only when the load state
     * permits.
     */
    override fun onResume() {
        super.onResume()
        if (loadState().canLoad() || UserUtil.getInstance().isLogin) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // An ongoing load blocks a second request, so pull-to-refresh, login events and onResume
        // cannot stack up list calls.
        if (loadState().isLoading) return
        loadState().startLoad()
        binding.refreshLayout.isRefreshing = true
        mViewModel.getList(mallType)
    }
}
