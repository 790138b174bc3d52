/*
 * Part of the shop server's stand-in: the catalogue calls. Home page (v1/home/index, v1/home/cate/goods,
 * v1/home/pop/view), categories and goods (v1/goods/..., v1/banner/goods/list), the operation modules
 * (v1/module/...: special offer 10, flash sale 20, group buy 40) and search (v1/search/...), read from the
 * seeded tables goods, category, cateGroup, homeBanner, homeCate, module and hotWord.
 */
package stubs

/** The goods fields that the app's GoodsItemBean lists read. */
private val ITEM_KEYS = listOf(
    "id", "nameZh", "nameEn", "nameVe", "titleZh", "titleEn", "titleVe", "specZh", "specEn", "specVe",
    "wtZh", "wtEn", "wtVe", "imgUrl", "sellPrice", "orgPrice", "coinPrice", "mallType", "buyLim", "stockNum",
    "leftIconType", "rightIconType", "pinId", "pinNum", "pinPrice"
)

/** What the goods detail adds (GoodsDetailBean). */
private val DETAIL_KEYS = ITEM_KEYS + listOf(
    "packInfoZh", "packInfoEn", "packInfoVe", "storeThZh", "storeThEn", "storeThVe",
    "expTimeZh", "expTimeEn", "expTimeVe", "infoImgList", "detailImgList"
)

private val NAME_KEYS = arrayOf("id", "nameZh", "nameEn", "nameVe", "titleZh", "titleEn", "titleVe")

private fun pick(row: Map<String, Any?>, vararg keys: String): Row =
    LinkedHashMap<String, Any?>().also { m -> keys.forEach { if (row.containsKey(it)) m[it] = row[it] } }

/** One goods as the app's GoodsItemBean (and its subclasses in lists). */
fun catalogItem(goods: Map<String, Any?>): Row = pick(goods, *ITEM_KEYS.toTypedArray())

/** A list of ids in a seeded row. */
fun catalogIds(value: Any?): List<Long> = (value as? List<*>)?.mapNotNull { (it as? Number)?.toLong() } ?: emptyList()

/** The goods of the now (10) and reserve (20) malls, the ones the shop's lists show. */
fun ShopServer.shopGoods(): List<Row> = state.table("goods").filter { it.int("mallType") == 10 || it.int("mallType") == 20 }

private fun ShopServer.goodsOf(ids: List<Long>): List<Row> = ids.mapNotNull { state.row("goods", it) }

private fun ShopServer.cateGoods(cateId: Long): List<Row> {
    val cate = state.row("category", cateId) ?: throw Fail(ShopServer.FAILED, "分类不存在", "Category not found")
    val ids = catalogIds(cate["goodsIds"])
    return if (ids.isNotEmpty()) goodsOf(ids) else shopGoods().filter { it.long("cateId") == cateId }
}

private fun banner(row: Map<String, Any?>) = pick(row, "id", "imgUrl", "itemType", "data", "titleZh", "titleEn", "titleVe")

/** A flash sale runs in rounds of killDuration: a new round starts when the last one is over. */
private fun saleRound(module: Row) {
    val now = System.currentTimeMillis()
    if (module.int("moduleType") == 20 && module.long("timeEnd") <= now) {
        module["timeStart"] = now
        module["timeEnd"] = now + module.long("killDuration")
    }
}

/** A module as the app's HomeModuleBean (and ModuleBean with its style). */
private fun ShopServer.moduleView(module: Row, withStyle: Boolean = false): Row {
    saleRound(module)
    val view = pick(module, "id", "moduleType", "titleZh", "titleEn", "titleVe", "infoZh", "infoEn", "infoVe",
        "killDuration", "timeStart", "timeEnd")
    if (withStyle) view["styleInfo"] = module["styleInfo"]
    view["goodsList"] = goodsOf(catalogIds(module["goodsIds"])).map(::catalogItem)
    return view
}

/** The operation modules of those types (cart page: special offer and flash sale). */
fun ShopServer.moduleViews(vararg types: Int): List<Row> =
    state.table("module").filter { it.int("moduleType") in types }.sortedBy { it.int("sort") }.map { moduleView(it) }

private fun ShopServer.moduleRow(call: Call): Row =
    state.row("module", call.long("id")) ?: throw Fail(ShopServer.FAILED, "活动不存在", "This activity doesn't exist")

/** Categories of one mall type under each classify group (CategoryBean with its cateList). */
private fun ShopServer.mallCates(mallType: Int, groupId: Long): List<Row> =
    state.table("cateGroup").filter { groupId <= 0 || it.long("id") == groupId }.sortedBy { it.int("sort") }.mapNotNull { group ->
        val children = state.table("category")
            .filter { it.long("groupId") == ShopState.idOf(group) && it.int("mallType") == mallType }
            .sortedBy { it.int("sort") }
        if (children.isEmpty()) null
        else pick(group, *NAME_KEYS).also { it["cateList"] = children.map { c -> pick(c, *NAME_KEYS) } }
    }

fun ShopServer.catalogRoutes() {
    route("v1/home/index") {
        val banners = state.table("homeBanner").filter { it.int("status") == 1 }.sortedBy { it.int("sort") }
        mapOf(
            "bannerList" to banners.filter { it.int("type") == 10 }.map(::banner),
            "fastList" to banners.filter { it.int("type") == 20 }.map(::banner),
            "moduleList" to state.table("module").sortedBy { it.int("sort") }.map { moduleView(it) },
            "cateList" to state.table("homeCate").sortedBy { it.int("sort") }.map { pick(it, *NAME_KEYS) }
        )
    }

    route("v1/home/cate/goods") { call ->
        val cate = state.row("homeCate", call.long("cateId")) ?: throw Fail(ShopServer.FAILED, "分类不存在", "Category not found")
        val cateIds = catalogIds(cate["cateIds"])
        shopGoods().filter { cateIds.isEmpty() || it.long("cateId") in cateIds }
            .page(call.page(), call.size()).map(::catalogItem)
    }

    route("v1/home/pop/view") {
        state.table("homeBanner").filter { it.int("type") == 30 && it.int("status") == 1 }
            .minByOrNull { it.int("sort") }?.let(::banner)
    }

    route("v1/goods/group/list") {
        state.table("cateGroup").sortedBy { it.int("sort") }.map { pick(it, *NAME_KEYS, "imgUrl") }
    }

    route("v1/goods/fruit/cate/goods") { call ->
        val groupId = call.long("groupId")
        state.row("cateGroup", groupId) ?: throw Fail(ShopServer.FAILED, "分类不存在", "Category not found")
        state.table("category").filter { it.long("groupId") == groupId }.sortedBy { it.int("sort") }.map { cate ->
            pick(cate, *NAME_KEYS, "imgUrl", "type").also { it["goodsList"] = cateGoods(ShopState.idOf(cate)).map(::catalogItem) }
        }
    }

    route("v1/goods/now/cate") { call -> mallCates(10, call.longOr("groupId", 0)) }
    route("v1/goods/reserve/cate") { call -> mallCates(20, call.longOr("groupId", 0)) }

    route("v1/goods/cate/goods") { call -> cateGoods(call.long("cateId")).map(::catalogItem) }

    // A home banner that opens a category page: its mall's categories (now 70, reserve 60) or one category's goods (30)
    route("v1/banner/goods/list") { call ->
        val b = state.row("homeBanner", call.long("id")) ?: throw Fail(ShopServer.FAILED, "活动不存在", "This activity doesn't exist")
        val bean: Row = linkedMapOf("id" to b["id"], "moduleInfo" to pick(b, "id", "titleZh", "titleEn", "titleVe", "styleInfo"))
        when (b.int("itemType")) {
            70, 60 -> {
                val mallType = if (b.int("itemType") == 70) 10 else 20
                bean["cateList"] = state.table("category").filter { it.int("mallType") == mallType }
                    .sortedWith(compareBy({ it.long("groupId") }, { it.int("sort") })).map { pick(it, *NAME_KEYS) }
            }
            30 -> bean["goodsList"] = cateGoods(b.str("data")?.toLongOrNull() ?: 0).map(::catalogItem)
        }
        bean
    }

    route("v1/goods/coin/goods") {
        state.table("goods").filter { it.double("coinPrice") > 0 }.map(::catalogItem)
    }

    route("v1/goods/detail") { call ->
        val goods = state.row("goods", call.long("goodsId")) ?: throw Fail(ShopServer.FAILED, "商品不存在或已下架", "This product is no longer available")
        pick(goods, *DETAIL_KEYS.toTypedArray())
    }

    // Same category first, then the rest of the same mall
    route("v1/goods/recommend") { call ->
        val goods = state.row("goods", call.long("goodsId")) ?: throw Fail(ShopServer.FAILED, "商品不存在或已下架", "This product is no longer available")
        state.table("goods").filter { it !== goods && it.int("mallType") == goods.int("mallType") }
            .sortedBy { if (it.long("cateId") == goods.long("cateId")) 0 else 1 }.take(6).map(::catalogItem)
    }

    route("v1/module/goods/list") { call ->
        state.table("module").filter { it.int("moduleType") == call.int("type") }
            .flatMap { catalogIds(it["goodsIds"]) }.distinct().let { goodsOf(it) }
            .page(call.page(), call.size()).map(::catalogItem)
    }

    route("v1/module/info/goods/list") { call -> moduleView(moduleRow(call), withStyle = true) }

    route("v1/module/pin/goods/list") { call ->
        val module = moduleRow(call)
        if (module.int("moduleType") != 40) throw Fail(ShopServer.FAILED, "不是拼团活动", "This is not a group buy")
        moduleView(module, withStyle = true).also { view ->
            view["goodsList"] = goodsOf(catalogIds(module["goodsIds"])).filter { it.long("pinId") > 0 }.map(::catalogItem)
        }
    }

    route("v1/search/hot/word") {
        state.table("hotWord").sortedBy { it.int("sort") }.map { pick(it, "title") }
    }

    route("v1/search/goods") { call ->
        val word = call.strOr("name", "")!!.trim().lowercase()
        if (word.isEmpty()) emptyList<Row>()
        else shopGoods().filter { g ->
            listOf("nameZh", "nameEn", "nameVe", "titleZh", "titleEn", "titleVe").any { g.str(it)?.lowercase()?.contains(word) == true }
        }.page(call.page(), call.size()).map(::catalogItem)
    }
}
