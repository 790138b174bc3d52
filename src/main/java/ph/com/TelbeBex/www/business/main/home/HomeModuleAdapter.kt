/*
 * Renders home-screen modules as rows of a list, each row holding its own horizontal list of
 * goods. A row picks its background, icon, default title and subtitle from moduleType, then
 * attaches one of two nested adapters: a group adapter for type 40 and a plain goods adapter for
 * every other type. Each row holder creates its nested adapters lazily and reuses them on rebind,
 * resubmitting only the goods list. Countdown updates take a lighter path: timeChange posts the
 * TimeChange payload for type-20 rows, and onBindViewHolder sends that payload to the
 * three-argument bindData, which redraws only the subtitle and remaining time. Taps on nested
 * items open goods detail, while addCart and addGroup taps go to the listeners set on this
 * adapter.
 */
package ph.com.TelbeBex.www.business.main.home

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleBean
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleGoodsBean
import ph.com.TelbeBex.www.databinding.ItemHomeModuleBinding
import ph.com.TelbeBex.www.databinding.ItemHomeModuleChildBinding
import ph.com.TelbeBex.www.databinding.ItemHomeModuleChildGroupBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class HomeModuleAdapter(
    private val lifecycle: Lifecycle
) : BaseAdapter<HomeModuleBean>(object : DiffUtil.ItemCallback<HomeModuleBean>() {
    /**
     * Rows match by id, so a module whose goods or times change keeps its holder and is rebound in
     * place rather than removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: HomeModuleBean, newItem: HomeModuleBean) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HomeModuleBean, newItem: HomeModuleBean) = oldItem == newItem
}) {


    // Payload marker that onBindViewHolder compares against with ==, so any payload equal to this
    // string triggers only the countdown redraw.
    private val TimeChange = "TimeChange"

    // Receives the tapped addCart view together with its goods from the plain nested adapter.
    // While this is null, the tap is dropped.
    var addCartListener: Consumer<Pair<View, HomeModuleGoodsBean>>? = null

    // Receives the pinId of a group goods item whose addGroup button was tapped. While this is
    // null, the tap is dropped.
    var addGroupListener: Consumer<Long>? = null

    // Refreshes the countdown of every flash sale module (type 20)
    fun timeChange() {
        for (i in 0 until itemCount) {
            // Positions where peek yields no bean are skipped, so no payload is posted for them.
            val bean = peek(i) ?: continue
            if (bean.moduleType == 20)
                // A payload notify routes to the partial bind, so the nested goods list and images
                // are not rebound on every tick.
                notifyItemChanged(i, TimeChange)
        }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<HomeModuleBean, *> {
        val mBinding = ItemHomeModuleBinding.inflate(inflate(parent), parent, false)
        return ModuleHolder(mBinding)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<HomeModuleBean, *>,
        position: Int,
        payloads: List<Any>
    ) {
        // Several payloads can arrive in one list. Each TimeChange entry only redraws the
        // countdown, while each other entry triggers a full bind. For example, [TimeChange, X, Y]
        // gives one countdown redraw and two full binds.
        if (payloads.isNotEmpty()) {
            for (o in payloads) {
                if (o == TimeChange) {
                    // Relies on a bean being present at this position, as there was when
                    // timeChange posted the payload.
                    val bean = peek(position)!!
                    holder.bindData(bean, position, o)
                    continue
                }
                onBindViewHolder(holder, position)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class ModuleHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<HomeModuleBean, ItemHomeModuleBinding>(binding) {

        /**
         * Both nested adapters can live in one holder. A recycled holder that moves between type
         * 40 and other types swaps fastRecyclerView's adapter between them and keeps both
         * instances.
         */
        private var itemAdapter: ModuleItemAdapter? = null

        private var itemGroupAdapter: ModuleGroupItemAdapter? = null

        override fun bindData(bean: HomeModuleBean, position: Int) {
            // Registered on every bind so the outer adapter's child-click handling sees seeMore
            // for whichever module is bound now.
            addClick(binding.seeMore)
            // 10: special offer, 20: flash sale, 40: group purchasing
            when (bean.moduleType) {
                10 -> {
                    binding.image.setBackgroundResource(R.drawable.bg_home_module_special_offer)
                    binding.icon.setBackgroundResource(R.drawable.ic_home_module_special_offer)
                    if (TextUtils.isEmpty(bean.getTitle())) {
                        binding.title.setText(R.string.home_module_special_offer)
                    } else {
                        binding.title.text = bean.getTitle()
                    }
                    if (TextUtils.isEmpty(bean.getSubTitle())) {
                        binding.subTitle.setText(R.string.home_module_special_sub)
                    } else {
                        binding.subTitle.text = bean.getSubTitle()
                    }
                    // Explicitly hidden because holders are recycled and a previous flash-sale
                    // bind may have left it visible.
                    binding.leftTime.visibility = View.GONE
                }
                20 -> {
                    binding.image.setBackgroundResource(R.drawable.bg_home_module_buy_now)
                    binding.icon.setBackgroundResource(R.drawable.ic_home_module_buy_now)
                    if (TextUtils.isEmpty(bean.getTitle())) {
                        binding.title.setText(R.string.home_module_flash_sale)
                    } else {
                        binding.title.text = bean.getTitle()
                    }
                    binding.leftTime.visibility = View.VISIBLE
                    // Fills the countdown right away with a null payload, so a freshly bound
                    // flash-sale row shows its time without waiting for the next timeChange call.
                    bindData(bean, position, null)
                }
                40 -> {
                    binding.image.setBackgroundResource(R.drawable.bg_home_module_buy_now)
                    binding.icon.setBackgroundResource(R.drawable.ic_home_module_buy_now)
                    if (TextUtils.isEmpty(bean.getTitle())) {
                        binding.title.setText(R.string.home_module_group_purchasing)
                    } else {
                        binding.title.text = bean.getTitle()
                    }
                    if (TextUtils.isEmpty(bean.getSubTitle())) {
                        binding.subTitle.setText(R.string.home_module_group_purchasing_sub)
                    } else {
                        binding.subTitle.text = bean.getSubTitle()
                    }
                    binding.leftTime.visibility = View.GONE
                }
                else -> {
                }
            }
            if (bean.moduleType == 40) {
                if (itemGroupAdapter == null) {
                    itemGroupAdapter = ModuleGroupItemAdapter()
                    // Listeners are attached only when the adapter is created, so they are set
                    // once per holder and not again on each rebind.
                    itemGroupAdapter!!.setOnItemClickListener { adapter: BaseAdapter<HomeModuleGoodsBean>, view: View, position: Int ->
                        val bean = adapter.peek(position)
                        if (bean != null) NavigatorUtil.openGoodsDetail(context, bean.id)
                    }
                    itemGroupAdapter!!.setOnItemChildClickListener { adapter: BaseAdapter<HomeModuleGoodsBean>, view: View, position: Int ->
                        val bean = adapter.peek(position)
                        if (bean != null) {
                            if (view.id == R.id.addGroup) {
                                addGroupListener?.accept(bean.pinId)
                            }
                        }
                    }
                }
                binding.fastRecyclerView.adapter = itemGroupAdapter
                val goodsList = bean.goodsList
                if (goodsList != null) {
                    itemGroupAdapter!!.setData(lifecycle, goodsList)
                } else {
                    // An empty PagingData clears goods left from the module this holder showed
                    // before.
                    itemGroupAdapter!!.submitData(lifecycle, PagingData.empty())
                }
            } else {
                if (itemAdapter == null) {
                    itemAdapter = ModuleItemAdapter()
                    itemAdapter!!.setOnItemClickListener { adapter: BaseAdapter<HomeModuleGoodsBean>, view: View, position: Int ->
                        val bean = adapter.peek(position)
                        if (bean != null) NavigatorUtil.openGoodsDetail(context, bean.id)
                    }
                    itemAdapter!!.setOnItemChildClickListener { adapter: BaseAdapter<HomeModuleGoodsBean>, view: View, position: Int ->
                        val bean = adapter.peek(position)
                        if (bean != null) {
                            if (view.id == R.id.addCart) {
                                addCartListener?.accept(Pair(view, bean))
                            }
                        }
                    }
                }
                // The adapter is reassigned on every bind because the same holder may have shown a
                // type-40 module last time.
                binding.fastRecyclerView.adapter = itemAdapter
                val goodsList = bean.goodsList
                if (goodsList != null) {
                    itemAdapter!!.setData(lifecycle, goodsList)
                } else {
                    itemAdapter!!.submitData(lifecycle, PagingData.empty())
                }
            }
        }

        override fun bindData(bean: HomeModuleBean, position: Int, payload: Any?) {
            if (bean.moduleType == 20) {
                val now = GlobalUtil.getInstance().currentTime()
                // There are three states: not started, running, or ended. When now equals
                // timeStart exactly, the running branch applies.
                if (bean.timeStart > now) {
                    binding.subTitle.setText(R.string.home_module_start_in)
                    // Ceiling division to whole seconds, so a partial second still counts as one.
                    // For example, 1500 ms gives 1499/1000+1 = 2, 1000 ms gives 1, and 1 ms gives
                    // 1, so 0 appears only once time has run out.
                    binding.leftTime.setTime(((bean.timeStart - now - 1) / 1000) + 1)
                    ViewUtil.show(binding.subTitle, binding.leftTime)
                } else if (bean.timeEnd > now) {
                    binding.subTitle.setText(R.string.home_module_end_in)
                    binding.leftTime.setTime(((bean.timeEnd - now - 1) / 1000) + 1)
                    ViewUtil.show(binding.subTitle, binding.leftTime)
                } else {
                    binding.subTitle.setText(R.string.home_module_end)
                    binding.leftTime.setTime(0)
                    // Once ended, both views are hidden and the time is reset to 0.
                    ViewUtil.hide(binding.subTitle, binding.leftTime)
                }
            }
        }
    }

    // Nested adapter for non-group modules. Goods match by id, and a change found by equals causes
    // a rebind.
    class ModuleItemAdapter : BaseAdapter<HomeModuleGoodsBean>(object : DiffUtil.ItemCallback<HomeModuleGoodsBean>() {
        override fun areItemsTheSame(oldItem: HomeModuleGoodsBean, newItem: HomeModuleGoodsBean) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HomeModuleGoodsBean, newItem: HomeModuleGoodsBean) =
            oldItem == newItem
    }) {

        override fun createDataViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewHolder<HomeModuleGoodsBean, *> {
            val b = ItemHomeModuleChildBinding.inflate(inflate(parent), parent, false)
            return ModuleItemHolder(b)
        }

        inner class ModuleItemHolder(b: ViewBinding) :
            BaseRecyclerViewHolder<HomeModuleGoodsBean, ItemHomeModuleChildBinding>(b) {

            init {
                // Elevation and strikethrough do not depend on the bean, so they are set once per
                // holder rather than on every bind.
                ViewCompat.setElevation(binding.root, DisplayUtil.dp2pxf(2f))
                ViewUtil.addTextViewStrikeThur(binding.oldPrice)
            }

            override fun bindData(bean: HomeModuleGoodsBean, position: Int) {
                // Registering addCart lets the child-click listener set in ModuleHolder receive
                // taps on it and forward them to addCartListener.
                addClick(binding.addCart)
                // The limit label shows only for a positive buyLim, and its text is set only then.
                // A zero or negative value hides it.
                binding.limit.visibility = if (bean.buyLim > 0) View.VISIBLE else View.GONE
                if (bean.buyLim > 0) binding.limit.text = context.getString(R.string.goods_item_limit, bean.buyLim)
                bean.showSoldOut(binding.soldOut)
                // Every bind loads a fresh image, so a recycled holder replaces the previous
                // goods' image.
                GlideUtil.loadSquareImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)
                binding.title.text = bean.getName()
                binding.price.text = context.getString(
                    R.string.money_prefix,
                    StringUtil.getDecimalString(bean.sellPrice)
                )
                binding.oldPrice.text = context.getString(
                    R.string.money_prefix,
                    StringUtil.getDecimalString(bean.orgPrice)
                )
                binding.weight.text = bean.goodsWt()
            }
        }
    }

    // Only areItemsTheSame is overridden here; the contents comparison comes from
    // BaseItemCallback.
    class ModuleGroupItemAdapter : BaseAdapter<HomeModuleGoodsBean>(object :
        BaseItemCallback<HomeModuleGoodsBean>() {
        override fun areItemsTheSame(oldItem: HomeModuleGoodsBean, newItem: HomeModuleGoodsBean) =
            oldItem.id == newItem.id
    }) {
        override fun createDataViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewHolder<HomeModuleGoodsBean, *> {
            val b = ItemHomeModuleChildGroupBinding.inflate(inflate(parent), parent, false)
            return ModuleItemHolder(b)
        }

        inner class ModuleItemHolder(b: ViewBinding) :
            BaseRecyclerViewHolder<HomeModuleGoodsBean, ItemHomeModuleChildGroupBinding>(b) {

            init {
                ViewCompat.setElevation(binding.root, DisplayUtil.dp2pxf(2f))
                ViewUtil.addTextViewStrikeThur(binding.oldPrice)
            }

            override fun bindData(bean: HomeModuleGoodsBean, position: Int) {
                // Registering addGroup lets the child-click listener in ModuleHolder pass this
                // goods item's pinId to addGroupListener.
                addClick(binding.addGroup)
                binding.limit.visibility = if (bean.buyLim > 0) View.VISIBLE else View.GONE
                if (bean.buyLim > 0) binding.limit.text = context.getString(R.string.goods_item_limit, bean.buyLim)
                // The group-size label appears only when pinNum is positive, following the same
                // show-then-set pattern as limit.
                binding.groupNum.visibility = if (bean.pinNum > 0) View.VISIBLE else View.GONE
                if (bean.pinNum > 0) binding.groupNum.text =
                    context.getString(R.string.home_module_group_purchasing_num, bean.pinNum)
                bean.showSoldOut(binding.soldOut)
                GlideUtil.loadSquareImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)
                binding.title.text = bean.getName()
                binding.price.text = context.getString(
                    R.string.money_prefix,
                    StringUtil.getDecimalString(bean.sellPrice)
                )
                binding.oldPrice.text = context.getString(
                    R.string.money_prefix,
                    StringUtil.getDecimalString(bean.orgPrice)
                )
                // Weight text comes from goodsWt on each bind, so a recycled holder never keeps
                // the previous item's weight.
                binding.weight.text = bean.goodsWt()
            }

        }
    }

}
