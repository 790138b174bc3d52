/*
 * Drives the rows of a form for sending parcels, where each row has a type code: 1 address, 2
 * cargo header, 3 one row per package number, 4 cargo footer, 5 pay type and 6 price tip. initData
 * builds the fixed skeleton with no cargo rows. updateOrderNumber splits the entered order text
 * into package numbers and rebuilds the cargo rows between header and footer, keeping rows already
 * filled in. The chosen company, recipient address, pay type and air/sea flag live on the adapter
 * and are read by the inner holders. The update methods change that state and then notify one row
 * with a string payload, so onBindViewHolder redraws only the affected part.
 */
package ph.com.TelbeBex.www.business.express.send

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import java.util.Objects
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseNoDataViewHolder
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.databinding.ItemExpressSendAddressBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendCargoBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendCargoBottomBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendCargoTopBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendPayTypeBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendTipBinding
import ph.com.TelbeBex.www.utils.MathUtil
import ph.com.TelbeBex.www.utils.StringUtil

/**
 * @description 邮寄请求适配器
 */
// 类型: 1 地址, 2 货品顶部, 3 货品, 4 货品底部, 5 支付方式, 6 提示
class ExpressSendAdapter : BaseAdapter<ExpressSendItemBean>(object : DiffUtil.ItemCallback<ExpressSendItemBean>() {
    /**
     * Rows of different types are never the same item. Single-instance rows (types 1, 2, 4, 5, 6)
     * match whenever their types match, so they keep their position through diffs. Cargo rows are
     * matched with Objects.equals, which relies on ExpressSendItemBean's own equals.
     */
    override fun areItemsTheSame(oldItem: ExpressSendItemBean, newItem: ExpressSendItemBean): Boolean {
        return if ((oldItem.type == newItem.type)) {
            when (oldItem.type) {
                1, 2, 4, 5, 6 -> true
                3 -> Objects.equals(oldItem, newItem)
                else -> Objects.equals(oldItem, newItem)
            }
        } else false
    }

    /**
     * The header (type 2) always reports changed, so every diff rebinds it and it shows the
     * current orderNumber. Types 1, 4, 5 and 6 never rebind through a diff; they are refreshed by
     * the payload notifications from the update methods.
     */
    override fun areContentsTheSame(oldItem: ExpressSendItemBean, newItem: ExpressSendItemBean): Boolean {
        return if (oldItem.type == newItem.type) {
            when (oldItem.type) {
                1, 4, 5, 6 -> true
                2 -> false
                3 -> Objects.equals(oldItem, newItem)
                else -> Objects.equals(oldItem, newItem)
            }
        } else false
    }
}) {
    // Payload markers passed to notifyItemChanged; onBindViewHolder and AddressHolder compare
    // against them with ==, which is string equality.
    private val CompanyChange = "CompanyChange"
    private val ToAddressChange = "ToAddressChange"
    private val PayTypeChange = "PayTypeChange"

    /**
     * 支付方式 item 的位置
     */
    private var payTypePos = 0

    /**
     * 快递公司 item 的位置
     */
    private var companyPos = 0

    /**
     * 是否是空运
     */
    var isAirWay = false

    /**
     * 快递公司信息
     */
    var company: ExpressCompanyBean? = null

    /**
     * 收货地址信息
     */
    var toAddress: AddressBean? = null

    /**
     * 货品的订单ID
     */
    var orderNumber: String? = null

    var payType = PayTypeBean.alipay()

    // Builds the skeleton with no cargo rows. companyPos keeps its default 0, which is the address
    // row, so companyPos + 1 is the header.
    fun initData(lifecycle: Lifecycle, airWay: Boolean = false) {
        val items: MutableList<ExpressSendItemBean> = ArrayList<ExpressSendItemBean>()
        this.isAirWay = airWay
        items.add(ExpressSendItemBean(1))
        items.add(ExpressSendItemBean(2))
        // 底部
        items.add(ExpressSendItemBean(4))
        // The address, header and footer rows are already added, so items.size is 3 and the pay
        // type row lands at index 3.
        payTypePos = items.size
        // 支付方式
        items.add(ExpressSendItemBean(5))
        // tips
        items.add(ExpressSendItemBean(6))
        this.setData(lifecycle, items)
    }

    // Each cargo row becomes "packNo:bondMoney". For example, package A1 insured at 100f gives
    // "A1:100.0", because bondMoney is a Float. Rows of other types are skipped.
    val goodsId: Array<String?>
        /**
         * 获取所有的订单ID
         * @return 货品ID
         */
        get() {
            val ids: MutableList<String> = ArrayList<String>()
            var b: ExpressSendItemBean?
            for (i in 0..<this.itemCount) {
                b = this.peek(i)
                if (b == null) continue
                if (b.type != 3) continue
                ids.add(b.packNo + ":" + b.bondMoney)
            }
            return ids.toTypedArray<String?>()
        }

    // Sums bondCost over cargo rows only. With no cargo rows the result is 0.
    val premium: Float
        /**
         * 获取所有的包裹的保费
         * @return 保费
         */
        get() {
            var premium = 0f
            var b: ExpressSendItemBean?
            for (i in 0..<this.itemCount) {
                b = this.peek(i)
                if (b == null) continue
                if (b.type != 3) continue
                premium += b.bondCost
            }
            return premium
        }

    // Redraws the company part of the address row and the last row. In the lists built by initData
    // and updateOrderNumber, the last row is the tip row, whose text depends on the company.
    fun updateCompany(company: ExpressCompanyBean? = null) {
        this.company = company
        this.notifyItemChanged(companyPos, CompanyChange)
        this.notifyItemChanged(this.itemCount - 1, CompanyChange)
    }

    // Only the recipient text of the address row is redrawn, through the ToAddressChange payload.
    fun updateToAddress(address: AddressBean? = null) {
        toAddress = address
        this.notifyItemChanged(companyPos, ToAddressChange)
    }

    /**
     * 修改货品的保价金额
     * @param bean 货品信息
     * @param premium 保价的金额
     */
    fun changeInsured(bean: ExpressSendItemBean, premium: Float) {
        var b: ExpressSendItemBean?
        for (i in 0..<this.itemCount) {
            b = this.peek(i)
            // Rows are matched on packNo. calcOrderNumber removes duplicate numbers, so at most
            // one row can match, and the loop stops at the first hit.
            if ((b == null) || (b.type != 3) || (bean.packNo != b.packNo)) continue
            b.bondMoney = premium
            // bondCost is parsed back from the string StringUtil.getPremium builds for this
            // insured amount, so it holds the fee rather than the insured value.
            b.bondCost = MathUtil.parseFloat(StringUtil.getPremium(premium))
            // Notified without a payload, so the cargo row does a full rebind and shows both
            // amounts.
            this.notifyItemChanged(i)
            break
        }
    }

    // Normalizes the input, then returns early when the joined result matches the stored
    // orderNumber. For example, "A1， A2,A1" becomes ["A1","A2"] and is stored as "A1,A2", so
    // entering "A2 ,A1" afterwards still counts as a change because the order differs.
    suspend fun updateOrderNumber(orderNumber: String?) {
        val numberList = calcOrderNumber(orderNumber)
        val number = TextUtils.join(",", numberList)
        if (TextUtils.equals(this.orderNumber, number)) return
        this.orderNumber = number

        val cargos: MutableList<ExpressSendItemBean> = ArrayList<ExpressSendItemBean>()
        // 这里要将填写好的数据拿过来处理一下
        val map = HashMap<String, ExpressSendItemBean?>()
        var b: ExpressSendItemBean?
        for (i in 0..<this.itemCount) {
            b = this.peek(i)
            if (b == null) continue
            if (b.type != 3) continue
            val packNo = b.packNo
            if (packNo == null) continue
            map.put(packNo, b)
        }
        for (no in numberList) {
            var packBean = map.get(no)
            // A package number with no existing row gets a fresh type-3 row with no insured
            // amount.
            if (packBean == null) {
                packBean = ExpressSendItemBean(3)
                packBean.packNo = no
            }
            cargos.add(packBean)
        }
        val items: MutableList<ExpressSendItemBean> = ArrayList()
        for (i in 0..<this.itemCount) {
            b = this.peek(i)
            if (b == null) continue
            // Copies every non-cargo row in order, inserts the new cargo rows right after the
            // header and drops the old ones. With two cargos the layout becomes: address 0, header
            // 1, cargos 2–3, footer 4, pay type 5, tip 6, so payTypePos is recomputed as 5.
            when (b.type) {
                2 -> {
                    items.add(b)
                    items.addAll(cargos)
                }

                3 -> continue
                5 -> {
                    this.payTypePos = items.size
                    items.add(b)
                }

                else -> items.add(b)
            }
        }

        // Notifies the header row (index 1) so it shows the new orderNumber text before the list
        // is replaced.
        this.notifyItemChanged(this.companyPos + 1)
        this.setData(items)
    }

    /**
     * 根据订单信息提取出来对应的订单号
     * @param order 订单信息
     * @return 订单号列表
     */
    private fun calcOrderNumber(order: String?): MutableList<String> {
        // A null input gives an empty list.
        val rs = ArrayList<String>()
        if (order == null) return rs
        // Full-width commas are converted to ASCII commas, so both work as separators.
        val replace = order.replace("，", ",")
        val ss = replace.split(",")
        for (s in ss) {
            // Spaces, tabs and line breaks are removed anywhere inside a piece, so "A 1" becomes
            // "A1". Pieces that end up empty and repeated numbers are skipped, and the first-seen
            // order is kept.
            var trim = s.replace(" ", "")
            trim = trim.replace("[\t\n\r]".toRegex(), "")
            if (TextUtils.isEmpty(trim)) continue
            if (rs.contains(trim)) continue
            rs.add(trim)
        }
        return rs
    }

    /**
     * 更新支付方式
     * @param payType 支付方式
     */
    fun updatePayType(payType: PayTypeBean) {
        this.payType = payType
        // Only the pay type row is redrawn. payTypePos must match its current index, which
        // initData and updateOrderNumber maintain.
        this.notifyItemChanged(payTypePos, PayTypeChange)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ExpressSendItemBean, *> {
        // Only cargo rows (type 3) pass true as the third argument to the base createViewHolder.
        return this.createViewHolder(parent, viewType, viewType == 3)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<ExpressSendItemBean, *>, position: Int,
        payloads: MutableList<Any>
    ) {
        // Each queued payload is handled on its own. The three marker strings trigger a partial
        // bind through the three-argument bindData; any other payload, or an empty payload list,
        // does a full bind. Several payloads queued for one row therefore bind that row several
        // times.
        if (payloads.isNotEmpty()) {
            var payload: Any
            for (payLoad in payloads) {
                payload = payLoad
                if ((payload == CompanyChange) || (payload == ToAddressChange) || (payload == PayTypeChange)) {
                    val o = this.peek(position)
                    holder.bindData(o!!, position, payload)
                } else {
                    this.onBindViewHolder(holder, position)
                }
            }
        } else {
            this.onBindViewHolder(holder, position)
        }
    }

    // The view type is the row's type code, which createDataViewHolder maps to a holder.
    override fun getItemViewType(position: Int): Int {
        val t = this.peek(position)
        return t?.type ?: 0
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ExpressSendItemBean, *> {
        // The footer (type 4) uses BaseNoDataViewHolder and has no binding logic here.
        return when (viewType) {
            1 -> AddressHolder(
                ItemExpressSendAddressBinding.inflate(
                    this.inflate(
                        parent
                    ), parent, false
                )
            )

            2 -> CargoTopHolder(
                ItemExpressSendCargoTopBinding.inflate(
                    this.inflate(
                        parent
                    ), parent, false
                )
            )

            3 -> CargoHolder(
                ItemExpressSendCargoBinding.inflate(
                    this.inflate(
                        parent
                    ), parent, false
                )
            )

            4 -> BaseNoDataViewHolder(
                ItemExpressSendCargoBottomBinding.inflate(
                    this.inflate(
                        parent
                    ), parent, false
                )
            )

            5 -> PayTypeHolder(
                ItemExpressSendPayTypeBinding.inflate(
                    this.inflate(
                        parent
                    ), parent, false
                )
            )

            6 -> TipHolder(
                ItemExpressSendTipBinding.inflate(
                    this.inflate(
                        parent
                    ), parent, false
                )
            )

            else -> null!!
        }
    }

    inner class AddressHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<ExpressSendItemBean, ItemExpressSendAddressBinding>(b) {
        /**
         * A full bind registers clicks on the company and recipient areas and fills both. The
         * payload overload below rewrites only the part that changed.
         */
        override fun bindData(bean: ExpressSendItemBean, position: Int) {
            this.addClick(binding.companyLayout, binding.toLayout)
            this.companyChange()
            this.toAddressChange()
        }


        override fun bindData(bean: ExpressSendItemBean, position: Int, payload: Any?) {
            if (payload == CompanyChange) {
                this.companyChange()
            } else if (payload == ToAddressChange) {
                this.toAddressChange()
            }
        }

        /**
         * 配置选择的快递公司的信息
         */
        fun companyChange() {
            // The company text reads "name-air" or "name-sea", using the way labels, and is empty
            // when no company is chosen. The origin text is the address of the chosen company's
            // air or sea route, picked by isAirWay.
            val cBuilder = StringBuilder()
            if (company != null) {
                cBuilder.append(company?.name).append("-")
                    .append(this.context.getString(if (isAirWay) R.string.express_send_way_air else R.string.express_send_way_sea))
            }
            binding?.run {
                this.company.text = cBuilder.toString()
                this.from.text =
                    if (isAirWay) this@ExpressSendAdapter.company?.airWay?.address else this@ExpressSendAdapter.company?.seaWay?.address
            }
        }

        /**
         * 配置收货人的信息
         */
        fun toAddressChange() {
            // A null address clears the text, so a recycled view does not keep a previous
            // recipient.
            if (toAddress != null) {
                binding?.run {
                    this.to.text = toAddress?.getAddressDetail()
                }
            } else {
                binding?.run {
                    this.to.text = null
                }
            }
        }
    }

    inner class CargoTopHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<ExpressSendItemBean, ItemExpressSendCargoTopBinding>(b) {
        /**
         * Shows the normalized, comma-joined numbers, such as "A1,A2", rather than the raw input.
         */
        override fun bindData(bean: ExpressSendItemBean, position: Int) {
            this.addClick(binding.orderNumber)
            binding.run{
                orderNumber.text = this@ExpressSendAdapter.orderNumber
            }
        }
    }

    inner class CargoHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<ExpressSendItemBean, ItemExpressSendCargoBinding>(b) {
        override fun bindData(bean: ExpressSendItemBean, position: Int) {
            binding.run {
                orderNumber.text = bean.packNo
                // When a fee exists, the label is built from the insured amount formatted by
                // getPrice, followed by the fee in red. Otherwise the field shows "0".
                if (bean.bondCost > 0) {
                    val builder = SpannableStringBuilder()
                    builder.append(
                        context.getString(
                            R.string.express_send_cargo_add_insured_premium,
                            bean.getPrice(bean.bondMoney, false)
                        )
                    )
                    val ss = SpannableString(bean.getPrice(bean.bondCost, false))
                    ss.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.color_ff3333
                            )
                        ), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(ss)
                    insured.text = builder
                } else {
                    insured.text = "0"
                }
            }
        }
    }

    inner class PayTypeHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<ExpressSendItemBean, ItemExpressSendPayTypeBinding>(b) {
        /**
         * Both bind paths run the same code, so a PayTypeChange refresh re-registers the click and
         * sets the name resource of the current payType.
         */
        override fun bindData(bean: ExpressSendItemBean, position: Int) {
            bindData(bean, position, null)
        }

        override fun bindData(t: ExpressSendItemBean, position: Int, payload: Any?) {
            this.addClick(binding.payTypeRoot)
            binding?.run {
                binding.payType.setText(this@ExpressSendAdapter.payType.nameRes)
            }
        }
    }

    inner class TipHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<ExpressSendItemBean, ItemExpressSendTipBinding>(b) {
        /**
         * The tip embeds the price info of the chosen air or sea route into the express_send_tip
         * text. With no company, or no price info for that route, ss stays null and the tip is
         * cleared.
         */
        override fun bindData(bean: ExpressSendItemBean, position: Int) {
            var ss: SpannableString? = null
            if (company != null) {
                // 获取价格信息
                val info: String?
                if (isAirWay) {
                    info = company?.airWay?.priceInfo
                } else {
                    info = company?.seaWay?.priceInfo
                }
                if (info != null) {
                    ss = SpannableString(
                        context.getString(
                            R.string.express_send_tip,
                            info
                        )
                    )
                    // The red span starts at the first place the price info appears in the
                    // formatted text and covers its length.
                    val startIndex: Int = ss.indexOf(info)
                    ss.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.color_ff3333
                            )
                        ), startIndex, startIndex + info.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding?.run {
                tip.text = ss
            }
        }
    }
}
