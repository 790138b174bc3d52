/*
 * Models one order row and turns its status codes into display resources and clickable action
 * buttons. A grouping state read from upStatus overrides status in every title, icon, tip and
 * action lookup. getStateList builds the action list once and keeps it in stateLists.
 * buildStateText fits that list to the screen and passes it to addStateBtn, which inflates one
 * button per entry into a FlexboxLayout. buildAfterServiceText draws a separate after-sales button
 * set chosen by status and gmtUpdate, and every button reports its state code through the supplied
 * Consumer.
 */
package ph.com.TelbeBex.www.business.order

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer

import com.google.android.flexbox.FlexboxLayout

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.databinding.ItemOrderListBtnBinding
import ph.com.TelbeBex.www.databinding.ItemOrderListTipBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

open class OrderListBean() : DataBaseBean() {
    var addrId: Long = 0
    var bostMoney: Float = 0f
    var cityId: Long = 0
    var deliverTime: String? = null
    var free1: Float = 0f
    var free2: Float = 0f
    var gmtCreate: Long = 0
    var gmtEnd: Long = 0
    var gmtUpdate: Long = 0
    var goodsList: MutableList<OrderGoodsBean>? = null
    var goodsNum: Int = 0
    var mallType: Int = 0
    var orderMoney: Float = 0f
    var orderPreId: Long = 0
    var orderType: Int = 0
    var orgMoney: Float = 0f

    // 预付款
    var realMoney: Float = 0f
    var remark: String? = null
    var riderId: Long = 0
    var status: Int = 0
    var storeId: Long = 0
    var teamId: Long = 0
    var upStatus: Int = 0
    var userId: Long = 0

    // 拼团信息
    var userNeed: Int = 0
    var userNow: Int = 0

    //订单状态
    var stateLists = ArrayList<OrderStateBean>()

    // 拼团中
    fun inGrouping(): Boolean {
        // An upStatus of 20 is the only grouping state, and each lookup below checks it before
        // looking at status.
        return upStatus == 20
    }

    // 展示订单状态
    @StringRes
    fun getStatusTitle(): Int {
        // When grouping, status is ignored. Codes 20, 30, 31 and 40 share one title, and any
        // unlisted code such as 0, 60 or 70 falls through to the ended title.
        if (inGrouping()) {
            return R.string.order_list_in_group
        } else {
            return when (status) {
                1 -> R.string.order_list_cancel
                10 -> R.string.order_list_pre_pay
                20 -> R.string.order_list_to_delivered
                40 -> R.string.order_list_to_delivered
                50 -> R.string.order_list_in_delivery
                30 -> R.string.order_list_to_delivered
                31 -> R.string.order_list_to_delivered
                else -> R.string.order_list_ended
            }
        }
    }

    // 展示icon
    @DrawableRes
    fun getStatusRes(): Int {
        if (inGrouping()) {
            // Grouping rows get a transparent resource, so no icon is visible for them.
            return R.color.transparent
        } else {
            return when (status) {
                1 -> R.drawable.ic_order_detail_cancel
                10 -> R.drawable.ic_order_detail_payment
                20 -> R.drawable.ic_order_detail_to_delivered
                40 -> R.drawable.ic_order_detail_to_delivered
                50 -> R.drawable.ic_order_detail_in_deliverly
                30 -> R.drawable.ic_order_detail_to_delivered
                31 -> R.drawable.ic_order_detail_to_delivered
                else -> R.drawable.ic_order_detail_ended
            }
        }
    }

    @StringRes
    fun getStatusTipRes(): Int {
        if (inGrouping()) {
            return R.string.order_detail_state_in_group
        } else {
            // Maps codes exactly as getStatusTitle does, but to the detail-page tip strings.
            return when (status) {
                1 -> R.string.order_detail_state_cancel
                10 -> R.string.order_detail_state_payment
                20 -> R.string.order_detail_state_to_delivered
                40 -> R.string.order_detail_state_to_delivered
                50 -> R.string.order_detail_state_in_delivery
                30 -> R.string.order_detail_state_to_delivered
                31 -> R.string.order_detail_state_to_delivered
                else -> R.string.order_detail_state_ended
            }
        }
    }

    // 展示可用操作按钮
    fun getStateList(): MutableList<OrderStateBean> {
        // The list is filled only while empty, so later changes to status or upStatus are not
        // reflected once it holds entries. A status with no case below leaves it empty, and it is
        // rebuilt on each call.
        if (stateLists.isEmpty()) {
            if (inGrouping()) {
                stateLists.add(OrderStateBean.contactService())
                stateLists.add(OrderStateBean.toCancel())
                stateLists.add(OrderStateBean.groupShare())
            } else {
                // The order of adds matters: addStateBtn walks the list backwards, so the last
                // entry here is placed first and keeps the default style. For example, status 10
                // places toCancel first and gives toPay the outlined style.
                when (status) {
                    1 -> {// 已取消
                        stateLists.add(OrderStateBean.another())
                    }

                    10 -> {// 待支付
                        stateLists.add(OrderStateBean.toPay())
                        stateLists.add(OrderStateBean.toCancel())
                    }

                    20 -> {//  待配送
                        stateLists.add(OrderStateBean.remind())
                        stateLists.add(OrderStateBean.contactService())
                        stateLists.add(OrderStateBean.toCancel())
                    }

                    // Codes 40 and 50 produce the same four actions as 30 and 31.
                    40, 50 -> {// 配送中
                        stateLists.add(OrderStateBean.complaint())
                        stateLists.add(OrderStateBean.remind())
                        stateLists.add(OrderStateBean.contactService())
                        stateLists.add(OrderStateBean.received())
                    }

                    60 -> {// 待评价
                        stateLists.add(OrderStateBean.received())
                    }

                    70 -> {// 已完成
                        stateLists.add(OrderStateBean.another())
                        stateLists.add(OrderStateBean.complaint())
                    }

                    30, 31 -> {// 已送达
                        stateLists.add(OrderStateBean.complaint())
                        stateLists.add(OrderStateBean.remind())
                        stateLists.add(OrderStateBean.contactService())
                        stateLists.add(OrderStateBean.received())
                    }
                }
            }
        }
        return stateLists
    }

    // 展示可用操作按钮
    fun buildStateText(
        flexbox: FlexboxLayout, inList: Boolean = false, listener: Consumer<Int>?
    ) {
        // dates is the same object as stateLists, so the removals below stay in the kept list.
        val dates = getStateList()
        flexbox.removeAllViews()
        flexbox.visibility = View.VISIBLE
        // 列表页按屏幕宽度去掉放不下的按钮
        // 横屏
        var newMargin = -1
        // In landscape nothing is trimmed and newMargin stays -1, so the buttons keep their layout
        // margins.
        if (!flexbox.context.isPortrait()) {
            // 默认展示
        } else if (inList) {
            val padding = 15
            val size = 90 // 宽度
            // The usable width is the screen width minus 15dp on each side.
            val pd = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(2 * padding.toFloat())
            val width = DisplayUtil.dp2px(size.toFloat())
            while (dates.isNotEmpty()) {
                // Entries are dropped from the front until 90dp per button fits. For example, if
                // dp2px maps 1dp to 3px on a 1080px screen, pd is 990 and width is 270. Four
                // buttons need 1080, so the first entry is removed, and three need 810, which
                // fits.
                if (pd - width * dates.size >= 0) break
                dates.removeAt(0)
            }

        } else {
            val size = 80 // 宽度
            // pd is the width left after giving each button 80dp. When it is not positive, the
            // margins are left unchanged.
            var pd = DisplayUtil.getScreenWidth() - (DisplayUtil.dp2px(size.toFloat()) * dates.size)
            if (pd > 0) {
                val defPadding = DisplayUtil.dp2px(10.0f)
                // 默认展示
                // 判断是否使用默认间隔能展示完
                pd -= (dates.size + 1) * defPadding
                // When the default gaps do not fit, the leftover width is split evenly over the
                // same number of gaps. For example, at 3px per dp with four buttons, pd is 1080 -
                // 960 = 120. The five 30px gaps would need 150, so newMargin becomes 120 / 5 =
                // 24px.
                if (pd < 0) {
                    // 不能展示
                    pd = pd + (dates.size + 1) * defPadding
                    // 求新的 padding
                    newMargin = pd / (dates.size + 1)
                }
            }
            if (newMargin != -1) {
                // The new gap becomes the flexbox start padding, and addStateBtn uses it as each
                // button's end margin, which makes up the size + 1 gaps.
                flexbox.setPaddingRelative(
                    newMargin,
                    flexbox.paddingTop,
                    flexbox.paddingEnd,
                    flexbox.paddingBottom
                )
            }
        }
        // newMargin is -1 except in the portrait detail case, where the default gaps do not fit.
        addStateBtn(flexbox, dates, newMargin, listener)
    }

    private fun Context.isPortrait(): Boolean {
        return this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    // 设置按钮
    private fun addStateBtn(
        flexbox: FlexboxLayout,
        list: MutableList<OrderStateBean>,
        newMargin: Int = -1,
        listener: Consumer<Int>?
    ) {
        // The list is iterated in reverse, so the last entry becomes the leftmost child.
        for (i in list.indices.reversed()) {
            val binding = ItemOrderListBtnBinding.inflate(
                LayoutInflater.from(flexbox.context),
                flexbox,
                false
            )
            // -1 means keep the margin from the inflated layout.
            if (newMargin != -1) {
                val layoutParams = binding.root.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.setMarginEnd(newMargin)
                binding.root.layoutParams = layoutParams
            }
            // 第一个添加的按钮保持默认样式
            if (i != list.size - 1) {
                // Every button except the one from the last list index gets the outlined
                // background and grey text.
                binding.root.setBackgroundResource(R.drawable.bg_stroke1_ff3333_circle)
                binding.root.setTextColor(
                    ContextCompat.getColor(
                        flexbox.context,
                        R.color.color_666666
                    )
                )
            }
            binding.root.setText(list[i].nameRes)
            // Each button carries its own state code, so one listener can serve every button.
            binding.root.setOnClickListener(StateClick(list[i].state, listener))
            flexbox.addView(binding.root)
        }
    }

    /**
     * Builds its buttons directly, without using stateLists. A status other than 60, 70 or 80
     * leaves the flexbox empty but visible.
     */
    fun buildAfterServiceText(flexbox: FlexboxLayout, listener: Consumer<Int>?) {
        flexbox.removeAllViews()
        flexbox.visibility = View.VISIBLE
        when (status) {
            60 -> {// 待售后
                val binding = ItemOrderListBtnBinding.inflate(
                    LayoutInflater.from(flexbox.context),
                    flexbox,
                    false
                )
                val bean = OrderStateBean.received()

                binding.root.setText(bean.nameRes)
                binding.root.setOnClickListener(StateClick(bean.state, listener))
                flexbox.addView(binding.root)
                flexbox.addView(getAfterServiceTip(flexbox, R.string.order_after_sales_tips1))
            }

            70, 80 -> {// 售后中  已售后
                // 在指定一天中展示售后按钮
                if ((System.currentTimeMillis() - gmtUpdate) <= 24 * 60 * 60 * 1000L) {
                    // This branch is taken only when no more than 86,400,000 ms have passed since
                    // gmtUpdate, which the check treats as epoch milliseconds. afterService is
                    // added last, so it is placed first with the default style and complaint is
                    // outlined.
                    val list = ArrayList<OrderStateBean>()
                    list.add(OrderStateBean.complaint())
                    list.add(OrderStateBean.afterService())
                    addStateBtn(flexbox, list, listener = listener)
                } else {
                    val bean = OrderStateBean.afterService()
                    val binding = ItemOrderListBtnBinding.inflate(
                        LayoutInflater.from(flexbox.context),
                        flexbox,
                        false
                    )
                    // This button is greyed out but still gets a click listener, so a tap still
                    // reports the afterService state.
                    binding.root.setBackgroundResource(R.drawable.bg_stroke1_e5e5e5_circle)
                    binding.root.setTextColor(
                        ContextCompat.getColor(
                            flexbox.context,
                            R.color.color_999999
                        )
                    )
                    binding.root.setText(bean.nameRes)
                    binding.root.setOnClickListener(StateClick(bean.state, listener))
                    flexbox.addView(binding.root)
                    flexbox.addView(
                        getAfterServiceTip(flexbox, R.string.order_after_sales_tips2)
                    )
                }
            }
        }
    }

    /**
     * The tip view is inflated without being attached, so the caller adds it after the button.
     */
    private fun getAfterServiceTip(flexbox: FlexboxLayout, tipsRes: Int): View {
        val tipBinding = ItemOrderListTipBinding
            .inflate(
                LayoutInflater.from(flexbox.context),
                flexbox,
                false
            )
        tipBinding.tips.setText(tipsRes)
        return tipBinding.root
    }

    /**
     * With a null listener, a click does nothing.
     */
    class StateClick(val state: Int, val listener: Consumer<Int>?) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.accept(state)
        }
    }
}
