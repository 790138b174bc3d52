/*
 * Shows one order's complaint screen: it loads the order's details, fills in the goods list and
 * prices, and lets the user give a star rating and a written reason. The order id comes from the
 * launching intent and is used both to fetch details and to send the complaint. onResume starts
 * the detail load through reloadData. The detail and complaint results come back through two
 * LiveData observers. A successful complaint closes the screen.
 */
package ph.com.TelbeBex.www.business.order.complaint

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.paging.PagingData
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.order.OrderListAdapter
import ph.com.TelbeBex.www.business.order.detail.OrderDetailBean
import ph.com.TelbeBex.www.business.order.detail.OrderDetailViewModel
import ph.com.TelbeBex.www.databinding.ActivityOrderComplaintBinding
import ph.com.TelbeBex.www.network.CustomException

class OrderComplaintActivity : BaseActivity<ActivityOrderComplaintBinding>() {

    private var orderId: Long = 0
    private val viewModel: OrderDetailViewModel by viewModels()
    private val itemAdapter by lazy { OrderListAdapter.GoodsItemAdapter() }

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderComplaintBinding {
        return ActivityOrderComplaintBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // If the intent has no "extra_id", this is -1, and that value is passed unchanged to
        // getDetail and orderPlaint.
        orderId = intent.getLongExtra("extra_id", -1)

        setClick(binding.submit)

        listenerObserver()

        binding.orderGoods.adapter = itemAdapter
    }

    private fun listenerObserver() {
        binding.reasonEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.editSum.text = getString(R.string.string_word_count, s?.length ?: 0)
            }
        })

        // Marks loadState as succeeded or failed, which onResume checks through canLoad before
        // loading again; onFinish hides the spinner that reloadData shows.
        viewModel.detailLiveData.observe(this, object : StateObserver<OrderDetailBean>() {
            override fun onDataChange(data: OrderDetailBean) {
                setData(data)

                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)

                loadState().loadFailed()
            }

            override fun onFinish() {
                hideLoading()
            }
        })

        // On success the spinner is hidden and the screen closes. On error the submit button,
        // disabled in onViewClick, is enabled again so the user can retry.
        viewModel.plaintLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                hideLoading()

                finish()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onError(e: CustomException) {
                binding.submit.isEnabled = true
                hideLoading()
            }
        })

        // Ratings under half a star are raised to 0.5, so a complaint is never scored 0.
        binding.rating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            // Half a star is the lowest allowed rating
            var realRating = if (rating < 0.5f) {
                ratingBar.rating = 0.5f
                0.5f
            } else {
                rating
            }
            // Only user changes update the label. For example, 2.5 stars is above 2 and at most 3,
            // so it shows the "general" text.
            if (fromUser) {
                binding.ratingText.setText(
                    when {
                        realRating <= 1f -> R.string.order_complaint_very_bad
                        realRating <= 2f -> R.string.order_complaint_bad
                        realRating <= 3f -> R.string.order_complaint_general
                        realRating <= 4f -> R.string.order_complaint_good
                        else -> R.string.order_complaint_very_good
                    }
                )
            }
        }
    }

    private fun setData(data: OrderDetailBean) {
        binding.contentLayout.visibility = View.VISIBLE
        // A null goods list submits empty PagingData, which clears any earlier items.
        data.goodsList?.let { itemAdapter.setData(lifecycle, it) }
            ?: itemAdapter.submitData(lifecycle, PagingData.empty())

        binding.orderId.text = getString(R.string.order_list_order_id, data.id)
        binding.goodsNum.text = getString(R.string.order_list_goods_num, data.goodsNum)
        // The second value is the difference between order and paid amounts; for orderMoney 100
        // and realMoney 80 it formats 20.
        binding.priceTips.text = getString(
            R.string.order_list_price_tips, data.getPrice(data.orderMoney),
            data.getPrice(data.orderMoney - data.realMoney)
        )
        binding.price.text = data.getPrice(data.realMoney)

    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.submit -> {
                val trim = binding.reasonEdit.text?.trim().toString()
                showLoading()
                // Star rating in half steps, sent as an integer score
                var serviceEvaluationScore = (binding.rating.rating * 2).toInt()

                // Disabled until the complaint result arrives, so repeated taps don't send
                // duplicate complaints.
                binding.submit.isEnabled = false
                viewModel.orderPlaint(orderId, serviceEvaluationScore, trim)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()

        // The matching hideLoading is in the detail observer's onFinish.
        showLoading()
        viewModel.getDetail(orderId)
    }
}
