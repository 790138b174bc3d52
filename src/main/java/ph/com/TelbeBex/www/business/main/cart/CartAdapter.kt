/*
 * Holds the shopping-cart list as one flat sequence of typed rows and lets the cart screen edit it
 * in place. The rows follow a fixed layout: a company title at index 0, then goods, a company
 * bottom, an invalid title and invalid goods, then the special area and recommendation rows. Most
 * queries depend on that order and stop at the first row of an unexpected type. Selection,
 * quantity and countdown updates change fields on the row objects and then notify a single row
 * with a string payload tag, so only part of the holder is rebound. Deletions build a new row list
 * and pass it to setData.
 */
package ph.com.TelbeBex.www.business.main.cart

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.base.adapter.IStaggeredFullSpan
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.goods.GoodsItemHolder
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleGoodsBean
import ph.com.TelbeBex.www.databinding.ItemCartCompanyBottomBinding
import ph.com.TelbeBex.www.databinding.ItemCartCompanyTitleBinding
import ph.com.TelbeBex.www.databinding.ItemCartEmptyBinding
import ph.com.TelbeBex.www.databinding.ItemCartGoodsBinding
import ph.com.TelbeBex.www.databinding.ItemCartGuessYouLikeBinding
import ph.com.TelbeBex.www.databinding.ItemCartInvalidBinding
import ph.com.TelbeBex.www.databinding.ItemCartInvalidTitleBinding
import ph.com.TelbeBex.www.databinding.ItemCartSpecialAreaBinding
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredBinding
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

// Item types: 1 empty, 2 company title, 3 goods, 4 company bottom, 5 invalid title,
// 6 invalid goods, 7 special area, 8 guess-you-like title, 9 staggered goods
class CartAdapter : BaseAdapter<CartItemBean>(
    object : DiffUtil.ItemCallback<CartItemBean>() {
        /**
         * Rows match only when their types match. Company titles then match by selected state.
         * Goods-like rows (3, 6, 7, 9) match by goodsEquals. Single-instance rows (1, 4, 5, 8)
         * always match.
         */
        override fun areItemsTheSame(oldItem: CartItemBean, newItem: CartItemBean): Boolean {
            if (oldItem.type != newItem.type) {
                return false
            }
            return when (oldItem.type) {
                2 -> oldItem.selected == newItem.selected
                3, 6, 7, 9 -> oldItem.goodsEquals(newItem)
                1, 4, 5, 8 -> true
                else -> oldItem == newItem
            }
        }

        /**
         * Uses the same rule as areItemsTheSame. Because a title whose selected state changed is
         * not the same item, DiffUtil replaces that row instead of reporting a content change.
         */
        override fun areContentsTheSame(oldItem: CartItemBean, newItem: CartItemBean): Boolean {
            if (oldItem.type != newItem.type) {
                return false
            }
            return when (oldItem.type) {
                2 -> oldItem.selected == newItem.selected
                3, 6, 7, 9 -> oldItem.goodsEquals(newItem)
                1, 4, 5, 8 -> true
                else -> oldItem == newItem
            }
        }
    }
) {

    // Payload tags sent with notifyItem* calls. onBindViewHolder compares them by string equality
    // to choose a partial rebind.
    val SelectedChange = "SelectedChange"
    val NumChange = "NumChange"
    private val TimeChange = "TimeChange"

    // Edit mode does three things: selectedAll reaches the invalid section, invalid rows show
    // their select toggle, and both delete methods switch it off again.
    var edit = false

    // Does a full refresh because every invalid row's visibility depends on edit, not just one
    // row.
    fun changeEdit() {
        edit = !edit
        notifyDataSetChanged()
    }

    // Refreshes only when edit mode was actually on, so repeated calls cost nothing.
    fun tryHideEdit() {
        if (edit) {
            edit = false
            notifyDataSetChanged()
        }
    }

    // Walks rows from index 0 and stops at the first row it may not touch. i ends as the number of
    // rows visited, which becomes the notified range. Example outside edit mode with rows
    // [2,3,3,4,5,6]: rows 0 to 2 are set, the loop breaks at i=3, and the range covers 3 rows.
    fun selectedAll(selected: Boolean) {
        val n = itemCount
        var i = 0
        while (i < n) {
            val item = peek(i)
            if (item != null) {
                when (item.type) {
                    // The company title and every goods row share the same flag, so checking "all"
                    // also checks the title.
                    2, 3 -> item.selected = if (selected) 1 else 0
                    // The company bottom and invalid title are passed over only in edit mode.
                    // Otherwise the walk ends before the invalid section.
                    4, 5 -> if (!edit) break
                    6 -> if (edit) {
                        item.selected = if (selected) 1 else 0
                    } else {
                        break
                    }
                    else -> break
                }
            }
            i++
        }
        notifyItemRangeChanged(0, i, SelectedChange)
    }

    // Splits the current rows into a goods section, an invalid section and the remaining rows
    // (area, recommendations). Rows whose cartId is in cartIdList are dropped. canDelete stays
    // true only if no goods or invalid row survives.
    suspend fun deleteSome(cartIdList: List<Long>) {
        val temp = arrayListOf<CartItemBean>()
        val goods = arrayListOf<CartItemBean>()
        val invalid = arrayListOf<CartItemBean>()
        var canDelete = true
        val n = itemCount
        for (i in 0 until n) {
            val item = peek(i)
            if (item != null) {
                when (item.type) {
                    1 -> {
                    }
                    2 -> goods.add(item)
                    3 -> if (!cartIdList.contains(item.cartId)) {
                        goods.add(item)
                        canDelete = false
                    }
                    // The company bottom joins the goods section unless the invalid section has
                    // already started.
                    4 -> if (invalid.isEmpty()) {
                        goods.add(item)
                    } else {
                        invalid.add(item)
                    }
                    5 -> {
                        invalid.add(item)
                    }
                    6 -> if (!cartIdList.contains(item.cartId)) {
                        invalid.add(item)
                        canDelete = false
                    }
                    else -> temp.add(item)
                }
            }
        }
        // If nothing survives, the empty row is added after the kept rows, and edit mode is turned
        // off.
        if (canDelete) {
            temp.add(CartItemBean.empty())
            edit = false
        } else {
            // A section that has only its header and footer (2 rows or fewer) is left out.
            // Example: [title, A, B, bottom] with A deleted leaves [title, B, bottom], which is 3
            // rows and is kept.
            if (goods.size > 2) {
                temp.addAll(0, goods)
            }
            // The invalid section goes right after the goods section if that section was kept,
            // otherwise at the front.
            if (invalid.size > 2) {
                temp.addAll(if (goods.size > 2) goods.size else 0, invalid)
            }
        }
        setData(temp)
    }

    // Puts the empty row first and keeps only rows of types other than 1 through 6, in their
    // original order.
    suspend fun deleteAll() {
        val temp = arrayListOf<CartItemBean>()
        temp.add(CartItemBean.empty())
        val n = itemCount
        for (i in 0 until n) {
            val item = peek(i)
            if (item != null) {
                when (item.type) {
                    1, 2, 3, 4, 5, 6 -> {
                    }
                    else -> temp.add(item)
                }
            }
        }
        edit = false
        setData(temp)
    }

    // For each id, the first row with that cartId, of any type, is updated and notified. Ids with
    // no matching row are ignored. Each id rescans the whole list.
    fun select(cartIds: List<Long>, selected: Int) {
        for (it in cartIds) {
            val n = itemCount
            for (i in 0 until n) {
                val item = peek(i)
                if (item != null && item.cartId == it) {
                    item.selected = selected
                    notifyItemChanged(i, SelectedChange)
                    break
                }
            }
        }
    }

    fun addRemove(add: Boolean, list: List<CartRequestBean.CartRequest>): Boolean {
        // only the first request is looked up
        for (it in list) {
            val n = itemCount
            for (i in 0 until n) {
                val item = peek(i)
                if (item != null) {
                    // Goods and invalid rows are matched by goods id, not cartId. Example:
                    // goodsNum 2 with add and num 1 becomes 3. Reaching the special area ends the
                    // search without a match.
                    if (item.type == 3 || item.type == 6) {
                        if (item.id == it.id) {
                            item.goodsNum = if (add) item.goodsNum + it.num else item.goodsNum - it.num
                            notifyItemChanged(i, NumChange)
                            return true
                        }
                    } else if (item.type == 7) {
                        return false
                    }
                }
            }
            return false
        }
        return false
    }

    // Needs the company title at index 0. Any unselected goods row gives false. The first
    // non-goods row after the goods run gives true, which includes the case where no goods exist.
    fun goodsSelectedAll(): Boolean {
        if (itemCount <= 0) {
            return false
        }

        val company = peek(0)
        if (company?.type != 2) {
            return false
        }

        val n = itemCount
        for (i in 1 until n) {
            val item = peek(i)
            if (item?.type != 3) {
                return true
            }
            if (item.selected == 0) {
                return false
            }
        }

        return false
    }

    // Collects the cartId of every goods row in the run that follows the company title at index 0.
    // The list is empty if index 0 is not a title.
    fun cartIds(): List<Long> {

        val cartIds = arrayListOf<Long>()
        if (itemCount <= 0) {
            return cartIds
        }

        val company = peek(0)
        if (company?.type != 2) {
            return cartIds
        }

        val n = itemCount
        for (i in 1 until n) {
            val item = peek(i)
            if (item?.type != 3) {
                break
            }
            cartIds.add(item.cartId)
        }

        return cartIds
    }

    // Skips the goods section and its headers. Any unselected invalid row gives false. The first
    // row of any other type, or a missing row, gives true.
    fun invalidSelectedAll(): Boolean {
        val n = itemCount
        for (i in 0 until n) {
            val item = peek(i)
            when (item?.type) {
                2, 3, 4, 5 -> {
                }
                6 -> if (item.selected == 0) {
                    return false
                }
                else -> return true
            }
        }

        return false
    }

    // Totals sell and original prices times quantity over the selected goods in the run after the
    // title. Example: one selected row with sell 9.5, org 12 and goodsNum 2 gives (19, 24).
    fun getSelectGoodsPrice(): Pair<Float, Float> {

        var selltotal = 0f
        var orgTotal = 0f

        if (itemCount <= 0) {
            return Pair(selltotal, orgTotal)
        }

        val company = peek(0)
        if (company?.type != 2) {
            return Pair(selltotal, orgTotal)
        }

        val n = itemCount
        for (i in 1 until n) {
            val item = peek(i)
            // The first non-goods row ends the run and returns the accumulated totals.
            if (item?.type != 3) {
                return Pair(selltotal, orgTotal)
            }
            if (item.selected == 1) {
                selltotal += item.sellPrice * item.goodsNum
                orgTotal += item.orgPrice * item.goodsNum
            }
        }

        return Pair(0f, 0f)
    }

    // Same walk as cartIds, but adds only rows whose selected is 1.
    fun getSelectCartId(): List<Long> {
        val cartIds = arrayListOf<Long>()
        if (itemCount <= 0) {
            return cartIds
        }

        val company = peek(0)
        if (company?.type != 2) {
            return cartIds
        }

        val n = itemCount
        for (i in 1 until n) {
            val item = peek(i)
            if (item?.type != 3) {
                break
            }
            if (item.selected == 1) {
                cartIds.add(item.cartId)
            }
        }

        return cartIds
    }

    // Covers both the goods and invalid sections, taking selected rows of type 3 and 6. It stops
    // at the first row of another type, so a list that starts with the empty row gives an empty
    // result.
    fun getSelectCartAllId(): List<Long> {
        val cartIds = arrayListOf<Long>()

        val n = itemCount
        for (i in 0 until n) {
            val item = peek(i)
            when (item?.type) {
                2, 4, 5 -> {
                }
                6, 3 -> {
                    if (item.selected == 1) {
                        cartIds.add(item.cartId)
                    }
                }
                else -> break
            }
        }
        return cartIds
    }

    // Updates and notifies the title only when the state really changes, which avoids redundant
    // rebinds.
    fun companySelected(state: Int) {

        if (itemCount <= 0) {
            return
        }

        val company = peek(0)
        if (company?.type == 2 && company.selected != state) {
            company.selected = state
            notifyItemChanged(0, SelectedChange)
        }
    }

    // Starts at index 1, treating index 0 as the title. It counts goods and invalid rows until the
    // first row outside those sections. Example: [2,3,3,4,5,6,7] gives (2, 1).
    fun goodsSize(): Pair<Int, Int> {
        var goodsSize = 0
        var invalidSize = 0
        val n = itemCount
        for (i in 1 until n) {
            val item = peek(i)
            when (item?.type) {
                3 -> goodsSize++
                6 -> invalidSize++
                2, 4, 5 -> {
                }
                else -> return Pair(goodsSize, invalidSize)
            }
        }
        return Pair(goodsSize, invalidSize)
    }

    // Rebinds only the first special-area row with the TimeChange tag, so only its countdown text
    // is recomputed.
    fun timeChange() {
        val n = itemCount
        for (i in 0 until n) {
            val item = peek(i)
            if (item?.type == 7) {
                notifyItemChanged(i, TimeChange)
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CartItemBean, *> {
        // The third argument is true only for type 9 rows.
        return createViewHolder(parent, viewType, viewType == 9)
    }

    // A known tag calls the holder's payload bind for that one aspect. Any other payload causes a
    // full bind. peek must return a row for the given position.
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<CartItemBean, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (it in payloads) {
                if (it == SelectedChange || it == NumChange || it == TimeChange) {
                    holder.bindData(peek(position)!!, position, it)
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The row's own type is the view type. A missing row maps to 0.
        return peek(position)?.type ?: 0
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CartItemBean, *>? {
        when (viewType) {

            1 -> {
                return EmptyHolder(ItemCartEmptyBinding.inflate(parent.inflate(), parent, false))
            }
            2 -> {
                return CompanyTitleHolder(ItemCartCompanyTitleBinding.inflate(parent.inflate(), parent, false))
            }
            3 -> {
                return GoodsHolder(ItemCartGoodsBinding.inflate(parent.inflate(), parent, false))
            }
            4 -> {
                return CompanyBottomHolder(ItemCartCompanyBottomBinding.inflate(parent.inflate(), parent, false))
            }
            5 -> {
                return InvalidTitleHolder(ItemCartInvalidTitleBinding.inflate(parent.inflate(), parent, false))
            }
            6 -> {
                return InvalidHolder(ItemCartInvalidBinding.inflate(parent.inflate(), parent, false))
            }
            7 -> {
                return AreaHolder(ItemCartSpecialAreaBinding.inflate(parent.inflate(), parent, false))
            }
            8 -> {
                return LikeTitleHolder(ItemCartGuessYouLikeBinding.inflate(parent.inflate(), parent, false))
            }
            //随机或猜你喜欢
            9 -> {
                // Type 9 uses the shared staggered goods holder from the goods package, not a
                // nested holder.
                return GoodsItemHolder(ItemGoodsStaggeredBinding.inflate(parent.inflate(), parent, false))
            }
            else -> {
                return null!!
            }
        }
    }

    // Every nested holder in this adapter implements IStaggeredFullSpan. GoodsItemHolder for type
    // 9 is not declared here.
    class EmptyHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartEmptyBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {
            addClick(binding.goShopping)
        }
    }

    // A full bind registers the select click and shows the state. The payload bind only refreshes
    // the selected look.
    class CompanyTitleHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartCompanyTitleBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {
            addClick(binding.companySelect)
            binding.companySelect.isSelected = bean.selected == 1
        }

        /**
         * Ignores the payload value. Any partial rebind just refreshes the check state.
         */
        override fun bindData(bean: CartItemBean, position: Int, payload: Any?) {
            binding.companySelect.isSelected = bean.selected == 1
        }
    }

    // Declared inner so it can read the payload tags and use peek and itemCount to look at its
    // neighbour row.
    inner class GoodsHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartGoodsBinding>(b), IStaggeredFullSpan {

        /**
         * The strike-through is set once per holder, so rebinding does not need to repeat it.
         */
        init {
            ViewUtil.addTextViewStrikeThur(binding.oldPrice)
        }

        override fun bindData(bean: CartItemBean, position: Int) {

            addClick(binding.goodsSelect, binding.goodsImage, binding.goodsRemove, binding.goodsAdd)

            GlideUtil.loadSquareImage(GlideApp.with(binding.goodsImage), bean.imgUrl, binding.goodsImage)
            binding.goodsName.text = bean.getName()
            binding.goodsTitle.text = bean.getTitle()
            binding.price.text = bean.getPrice(bean.sellPrice)
            binding.oldPrice.text = bean.getPrice(bean.orgPrice)
            // The divider shows only between consecutive goods rows, so the last goods before the
            // company bottom has none.
            binding.line.visibility = if (nextIsGoods(position)) View.VISIBLE else View.GONE

            // Passing a null payload reaches the final branch, which sets selection, quantity and
            // time in one place.
            bindData(bean, position, null)
        }

        /**
         * Each tag refreshes only its own views. Null or any other value refreshes all three.
         */
        override fun bindData(bean: CartItemBean, position: Int, payload: Any?) {
            if (payload == SelectedChange) {
                binding.goodsSelect.isSelected = bean.selected == 1
            } else if (payload == NumChange) {
                binding.goodsNum.text = bean.goodsNum.toString()
            } else if (payload == TimeChange) {
                onTimeChange(bean)
            } else {
                binding.goodsSelect.isSelected = bean.selected == 1
                binding.goodsNum.text = bean.goodsNum.toString()
                onTimeChange(bean)
            }
        }

        private fun onTimeChange(bean: CartItemBean) {

        }

        /**
         * The last position has no next row, so it returns false before peek is called.
         */
        private fun nextIsGoods(position: Int): Boolean {
            if (position >= itemCount - 1) {
                return false
            }
            val bean = peek(position + 1) ?: return false
            return bean.type == 3
        }
    }

    class CompanyBottomHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartCompanyBottomBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {
        }
    }

    class InvalidTitleHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartInvalidTitleBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {
        }
    }

    inner class InvalidHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartInvalidBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {
            GlideUtil.loadSquareImage(GlideApp.with(binding.goodsImage), bean.imgUrl, binding.goodsImage)
            binding.goodsName.text = bean.getName()
            binding.goodsTitle.text = bean.getTitle()
            binding.price.text = bean.getPrice(bean.sellPrice)
            binding.oldPrice.text = bean.getPrice(bean.orgPrice)
            binding.line.visibility = if (nextIsInvalid(position)) View.VISIBLE else View.GONE
            // The limit label appears only for a positive buyLim, and the value is formatted into
            // the goods_item_limit string.
            if (bean.buyLim > 0) {
                binding.limit.visibility = View.VISIBLE
                binding.limit.text = context.getString(R.string.goods_item_limit, bean.buyLim)
            } else {
                binding.limit.visibility = View.GONE
            }
            bindData(bean, position, null)
        }

        /**
         * Every payload, including the null from a full bind, goes through the same selection and
         * edit-mode refresh.
         */
        override fun bindData(bean: CartItemBean, position: Int, payload: Any?) {
            selectedChange(bean)
        }

        /**
         * In edit mode the invalid badge is hidden and the select toggle shown, and outside edit
         * mode the reverse.
         */
        private fun selectedChange(bean: CartItemBean) {
            binding.goodsInvalid.visibility = if (edit) View.GONE else View.VISIBLE
            binding.goodsSelect.visibility = if (edit) View.VISIBLE else View.GONE
            binding.goodsSelect.isSelected = bean.selected == 1
        }

        private fun nextIsInvalid(position: Int): Boolean {
            if (position >= itemCount - 1) {
                return false
            }
            val bean = peek(position + 1) ?: return false
            return bean.type == 6
        }
    }

    // Fills two fixed slots each for module types 10 and 20 from the row's modules. Modules of
    // other types are ignored.
    inner class AreaHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartSpecialAreaBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {

            addClick(binding.flashSale, binding.specialOffer)

            // In each module only the first two goods are shown, and the break leaves the goods
            // loop at the third. Every image and price gets its own click that opens that goods'
            // detail page.
            bean.modules?.forEach {
                when (it.moduleType) {
                    //特惠专区
                    10 -> {
                        binding.sTitle.text = it.getTitle()
                        if (it.goodsList != null) {
                            val n = it.goodsList!!.size
                            for (i in 0 until n) {
                                val goods = it.goodsList!![i]
                                when (i) {
                                    0 -> {
                                        GlideUtil.loadSquareImage(GlideApp.with(binding.sImage1), goods.imgUrl, binding.sImage1)
                                        binding.sPrice1.text = goods.getPrice(goods.sellPrice)
                                        binding.sImage1.setOnClickListener(GoodsClick(goods))
                                        binding.sPrice1.setOnClickListener(GoodsClick(goods))
                                        goods.showSoldOut(binding.sSoldOut1)
                                    }

                                    1 -> {
                                        GlideUtil.loadSquareImage(GlideApp.with(binding.sImage2), goods.imgUrl, binding.sImage2)
                                        binding.sPrice2.text = goods.getPrice(goods.sellPrice)
                                        binding.sImage2.setOnClickListener(GoodsClick(goods))
                                        binding.sPrice2.setOnClickListener(GoodsClick(goods))
                                        goods.showSoldOut(binding.sSoldOut2)
                                    }

                                    else -> break
                                }
                            }
                        }
                    }
                    //限时抢购
                    20 -> {
                        binding.fTitle.text = it.getTitle()
                        if (it.goodsList != null) {
                            val n = it.goodsList!!.size
                            for (i in 0 until n) {
                                val goods = it.goodsList!![i]
                                when (i) {
                                    0 -> {
                                        GlideUtil.loadSquareImage(GlideApp.with(binding.fImage1), goods.imgUrl, binding.fImage1)
                                        binding.fPrice1.text = goods.getPrice(goods.sellPrice)
                                        binding.fImage1.setOnClickListener(GoodsClick(goods))
                                        binding.fPrice1.setOnClickListener(GoodsClick(goods))
                                        goods.showSoldOut(binding.fSoldOut1)
                                    }

                                    1 -> {
                                        GlideUtil.loadSquareImage(GlideApp.with(binding.fImage2), goods.imgUrl, binding.fImage2)
                                        binding.fPrice2.text = goods.getPrice(goods.sellPrice)
                                        binding.fImage2.setOnClickListener(GoodsClick(goods))
                                        binding.fPrice2.setOnClickListener(GoodsClick(goods))
                                        goods.showSoldOut(binding.fSoldOut2)
                                    }

                                    else -> break
                                }
                            }
                        }

                        // Starts the countdown text only when a type 20 module is present. Other
                        // modules leave leftTime as it was set before.
                        bindData(bean, position, null)
                    }
                }
            }
        }

        /**
         * Uses the first type 20 module. Before timeStart it counts down to the start, and between
         * start and timeEnd it counts down to the end. Otherwise leftSecond stays 0 and the label
         * is hidden.
         */
        override fun bindData(bean: CartItemBean, position: Int, payload: Any?) {
            var leftSecond = 0L
            bean.modules?.firstOrNull { it.moduleType == 20 }?.let {
                val now = GlobalUtil.instance.currentTime()
                if (it.timeStart > now) {
                    // Treats the difference as milliseconds and rounds up to whole seconds.
                    // Example: 1500 gives 1499/1000+1 = 2, and exactly 1000 gives 1.
                    leftSecond = (it.timeStart - now - 1) / 1_000 + 1
                } else if (it.timeEnd > now) {
                    leftSecond = (it.timeEnd - now - 1) / 1_000 + 1
                }
            }
            binding.leftTime.text = buildTime(leftSecond)
            binding.leftTime.visibility = if (leftSecond > 0) View.VISIBLE else View.GONE
        }
    }

    // Holds the goods it was made for and opens its detail page using the clicked view's context.
    class GoodsClick(val goods: HomeModuleGoodsBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            NavigatorUtil.openGoodsDetail(v!!.context, goods.id)
        }
    }

    // Formats seconds as hh:mm:ss, padding each part to two digits. Example: 3725 gives
    // "01:02:05". Hours are not wrapped, so 100 hours or more prints three digits.
    private fun buildTime(time: Long): String {
        val hour = time / 3600
        val min = time % 3600L / 60L
        val second = time % 60

        return StringBuilder().apply {
            if (hour < 10) {
                append("0")
            }
            append(hour)
            append(":")
            if (min < 10) {
                append("0")
            }
            append(min)
            append(":")
            if (second < 10) {
                append("0")
            }
            append(second)
        }.toString()
    }

    // This row shows a fixed layout with nothing to bind.
    class LikeTitleHolder(b: ViewBinding) : BaseRecyclerViewHolder<CartItemBean, ItemCartGuessYouLikeBinding>(b), IStaggeredFullSpan {

        override fun bindData(bean: CartItemBean, position: Int) {

        }
    }
}
