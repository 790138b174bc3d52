/*
 * Express shipping screen that shows a banner, an icon grid, a clickable privacy tip and one card
 * per shipping company with air and sea addresses. Loading goes onResume or pull-to-refresh →
 * reloadData → mViewModel.loadData → expressLiveData → the StateObserver in listenerObserver →
 * initData, which fills the views. onFinish then stops the refresh spinner and sets the page
 * state. The field bean records whether any data has arrived, and onFinish reads it. The sea and
 * air buttons and the order entry each pass a login check before they navigate.
 */
package ph.com.TelbeBex.www.business.express

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.youth.banner.indicator.RectangleIndicator
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.express.order.ExpressOrderActivity
import ph.com.TelbeBex.www.business.express.send.ExpressSendActivity
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.business.main.home.HomeBannerAdapter
import ph.com.TelbeBex.www.business.main.home.HomeIconAdapter
import ph.com.TelbeBex.www.databinding.ActivityExpressBinding
import ph.com.TelbeBex.www.databinding.ItemExpressAddressBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.view.span.ClickableLinkMovementMethod
import ph.com.TelbeBex.www.view.span.PrivacySpan

class ExpressActivity : BaseActivity<ActivityExpressBinding>() {

    /**
     * Stays null until the first onDataChange, then holds the latest data, so one successful load
     * is enough for onFinish to report success later.
     */
    private var bean: ExpressBean? = null
    private val iconAdapter by lazy { HomeIconAdapter() }
    private val bannerAdapter by lazy { HomeBannerAdapter() }
    private val mViewModel by viewModels<ExpressViewModel>()
    private val contractService by lazy { ContractServiceUtil(this) }

    override fun createViewBinding(inflater: LayoutInflater): ActivityExpressBinding {
        return ActivityExpressBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        binding.banner.apply {
            addBannerLifecycleObserver(this@ExpressActivity)
            setIndicator(RectangleIndicator(this@ExpressActivity))
            adapter = bannerAdapter
            // Each banner item is cast to HomeBannerBean, which matches the list that initData
            // hands to setDatas.
            setOnBannerListener { data, _ ->
                (data as ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean).onBannerClick(this@ExpressActivity, contractService)
            }
        }
        // These are the three view ids that onViewClick dispatches on.
        setClick(binding.seaBg, binding.airBg, binding.expressOrder)
        listenerObserver()
        binding.iconRecyclerView.adapter = iconAdapter
        // Icons are fetched once here; reloadData does not refresh them.
        iconAdapter.submitData(lifecycle, mViewModel.getIcon())
        setTip()
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    /**
     * 设置隐私协议
     */
    private fun setTip() {
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.express_tip4))
        val string = SpannableString(getString(R.string.express_tip5))
        // The span covers the whole appended string, from 0 to its length, so all of express_tip5
        // is clickable while the express_tip4 text stays plain.
        string.setSpan(PrivacySpan(this, 40), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(string)
        binding.tip.text = spannableStringBuilder
        // A transparent highlight stops a coloured box from being drawn behind the span while it
        // is pressed.
        binding.tip.highlightColor = Color.TRANSPARENT
        binding.tip.movementMethod = ClickableLinkMovementMethod()
    }

    /**
     * 监听数据
     */
    private fun listenerObserver() {
        mViewModel.expressLiveData.observe(this, object : StateObserver<ExpressBean>() {
            override fun onDataChange(data: ExpressBean) {
                initData(data)
            }

            override fun onError(e: CustomException) {
                showError(e)
            }

            // The outcome depends only on bean. If an error comes before any data, the page shows
            // loadFailed. If an error comes after an earlier success, the page shows loadSuccess
            // and keeps the old content.
            override fun onFinish() {
                binding.refreshLayout.isRefreshing = false
                if (bean == null) {
                    loadState().loadFailed()
                } else {
                    loadState().loadSuccess()
                }
            }
        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // false selects sea and true selects air, which matches the flag documented on
            // openSend.
            R.id.seaBg -> openSend(false)
            R.id.airBg -> openSend(true)
            R.id.expressOrder -> NavigatorUtil.checkLogin(this) {
                NavigatorUtil.openActivity(this, ExpressOrderActivity::class.java)
            }
        }
    }

    /**
     * 跳转发送快递的页面
     *
     * @param air true:航空
     */
    private fun openSend(air: Boolean) {
        NavigatorUtil.checkLogin(this) {
            val intent = Intent(this, ExpressSendActivity::class.java)
            // The key extra_boolean carries the air flag to ExpressSendActivity.
            intent.putExtra("extra_boolean", air)
            startActivity(intent)
        }

    }

    /**
     * 初始化数据
     */
    private fun initData(data: ExpressBean) {
        bean = data
        binding.contentLayout.visibility = View.VISIBLE
        binding.refreshLayout.isRefreshing = false
        // A null or empty list hides the banner instead of passing it an empty list.
        if (data.bannerList.isNullOrEmpty()) {
            binding.banner.visibility = View.GONE
        } else {
            binding.banner.visibility = View.VISIBLE
            binding.banner.setDatas(data.bannerList)
        }
        // The cards are built from ExpressUtil.instance.companyList, not from data.companyList. If
        // that list is null, the cards from the previous load stay on screen unchanged.
        val companyList = ExpressUtil.instance.companyList
        if (companyList != null) {
            // Clearing first keeps refreshes from stacking cards: two companies still give two
            // cards after three reloads.
            binding.addressLayout.removeAllViews()
            companyList.forEach { item ->
                val addressBinding = ItemExpressAddressBinding.inflate(layoutInflater, binding.addressLayout, false)
                addressBinding.title.text = item.name
                // Inside apply the receiver is the CompanyAddress, so name, phone, address and
                // priceInfo are its fields, while getString still resolves to the activity. When
                // airWay is null, the air views keep their layout defaults.
                item.airWay?.apply {
                    addressBinding.airTip.text = getString(R.string.express_address_type_air, priceInfo)
                    addressBinding.airPerson.text = name
                    addressBinding.airPhone.text = getString(R.string.express_address_phone, phone)
                    addressBinding.airAddress.text = address
                    addressBinding.airCopy.setOnClickListener(CopyAddress(this))
                }
                item.seaWay?.apply {
                    addressBinding.seaTip.text = getString(R.string.express_address_type_sea, priceInfo)
                    addressBinding.seaPerson.text = name
                    addressBinding.seaPhone.text = getString(R.string.express_address_phone, phone)
                    addressBinding.seaAddress.text = address
                    addressBinding.seaCopy.setOnClickListener(CopyAddress(this))
                }
                binding.addressLayout.addView(addressBinding.root)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The load state decides whether a resume triggers a reload, so not every return to the
        // screen refetches.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // The spinner is turned on before the request and turned off in onFinish or initData.
        binding.refreshLayout.isRefreshing = true
        mViewModel.loadData()
    }

    /**
     * Each listener holds the one address it was built with; its bean property shadows the
     * activity's bean field. The copied text joins name, phone and address with single spaces, so
     * name Desk, phone 555 and address Pier 4 become "Desk 555 Pier 4".
     */
    private inner class CopyAddress(val bean: ExpressCompanyBean.CompanyAddress) : View.OnClickListener {
        override fun onClick(view: View?) {
            CopyUtil.copyToClip(this@ExpressActivity, "${bean.name} ${bean.phone} ${bean.address}")
        }
    }
}
