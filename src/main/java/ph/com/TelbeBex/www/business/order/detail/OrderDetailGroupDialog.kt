/*
 * Shows the group-buy prompt for one order detail. The title states how many more participants are
 * needed, and a grid lists the joined members, padded with placeholder slots, next to a countdown
 * to the group's end time. The Builder carries the bean in, and initData builds the title, the
 * list and the countdown from it. The share button copies a group share link and closes the
 * dialog. Placeholder users carry id -1, which OrderDetailGroupDialogUserAdapter draws with its
 * empty-slot layout.
 */
package ph.com.TelbeBex.www.business.order.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.order.OrderListBean
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.databinding.DialogOrderDetailGroupBinding
import ph.com.TelbeBex.www.network.UrlHelper
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GsonUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

//拼购提示
class OrderDetailGroupDialog(builder: Builder) :
    BaseViewBindingDialog<DialogOrderDetailGroupBinding, OrderDetailGroupDialog.Builder>(builder) {
    /**
     * Created on first use, which is when initData attaches it to the recycler view.
     */
    private val adapter by lazy {
        OrderDetailGroupDialogUserAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogOrderDetailGroupBinding {
        return DialogOrderDetailGroupBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        setClick(binding.share)
        binding.recyclerView.adapter = adapter
        calcWidth()
        val s1 = SpannableStringBuilder()
        s1.append(context.getString(R.string.order_detail_group_dialog_title1));
        val b = builder.bean
        // Remaining slots are needed minus current members, e.g. need 3 with 1 joined shows 2;
        // without a bean or progress the title shows 1.
        val t = b?.pinProg?.run {
            pinUserNeed - pinUserNow
        } ?: 1
        val s2 = SpannableString(t.toString())
        s2.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff3333)), 0, s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s2.setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(18f)), 0, s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s1.append(s2)
        s1.append(context.getString(R.string.order_detail_group_dialog_title2));
        binding.title.text = s1

        val l = arrayListOf<UserBean>()
        builder.bean?.let {
            // Starts at the needed count (1 if unknown) and drops by one per joined member, e.g.
            // need 5 with 2 members leaves 3 placeholders; if members reach or pass the need, none
            // are added.
            var num = (it.pinProg?.pinUserNeed ?: 1)
            it.pinList?.forEach { u ->
                num--
                l.add(u)
            }
            // fill the remaining slots with placeholder users
            if (num >= 1)
                repeat(num) {
                    l.add(GsonUtil.stringToObject("{\"id\":-1}", UserBean::class.java))
                }
            // Only runs when a bean is set; without one the list stays empty and no countdown is
            // set.
            binding.groupTime.setTime(it.gmtEnd)
            updateTime()
        }
        adapter.setData(ContextUtil.getLifecycle(builder.context), l)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.share -> {
                CopyUtil.copyToClip(builder.context, UrlHelper.orderGroupShare(builder.bean as OrderListBean?))
                dismiss()
            }
        }
    }

    /**
     * Delegates to the countdown view; initData calls it once right after setting the end time.
     */
    fun updateTime() {
        binding.groupTime.updateTime()
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {
        var bean: OrderDetailBean? = null

        /**
         * The JVM name keeps this chaining setter from clashing with the setBean setter Kotlin
         * generates for the bean property.
         */
        @JvmName("setBean_2")
        fun setBean(bean: OrderDetailBean?): Builder {
            this.bean = bean
            return this
        }

        fun build(): OrderDetailGroupDialog {
            return OrderDetailGroupDialog(this)
        }
    }
}
