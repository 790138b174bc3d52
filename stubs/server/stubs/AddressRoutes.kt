/*
 * Part of the shop server's stand-in: the user's delivery addresses (v1/addr/list, v1/addr/add,
 * v1/addr/edit, v1/addr/del). Rows of table "address" hold the AddressBean fields plus userId; a user has
 * at most one default address (defOn = 1), and the first one added becomes the default.
 */
package stubs

fun ShopServer.addressRoutes() {
    route("v1/addr/list") { call ->
        addressesOf(ShopState.idOf(call.user)).page(call.page(), call.size())
    }

    route("v1/addr/add") { call ->
        val uid = ShopState.idOf(call.user)
        val now = System.currentTimeMillis()
        val row: Row = linkedMapOf("id" to state.nextId(), "userId" to uid, "gmtCreate" to now)
        fillAddressRow(call, row)
        val first = addressesOf(uid).isEmpty()
        state.table("address").add(row)
        makeDefaultAddress(row, first || call.intOr("defOn", 0) == 1)
        row
    }

    route("v1/addr/edit") { call ->
        val row = ownAddressRow(call)
        fillAddressRow(call, row)
        makeDefaultAddress(row, call.intOr("defOn", 0) == 1)
        null
    }

    route("v1/addr/del") { call ->
        val row = ownAddressRow(call)
        val uid = row.long("userId")
        state.table("address").remove(row)
        if (row.int("defOn") == 1) addressesOf(uid).firstOrNull()?.set("defOn", 1)
        ShopState.idOf(row)
    }
}

/** The user's addresses, the default one first, then the newest. */
private fun ShopServer.addressesOf(uid: Long): List<Row> =
    state.table("address").filter { it.long("userId") == uid }
        .sortedWith(compareByDescending<Row> { it.int("defOn") }.thenByDescending { it.long("gmtCreate") })

private fun ShopServer.ownAddressRow(call: Call): Row {
    val uid = ShopState.idOf(call.user)
    return state.row("address", call.long("id"))?.takeIf { it.long("userId") == uid }
        ?: throw Fail(ShopServer.FAILED, "地址不存在", "The address doesn't exist")
}

private fun ShopServer.fillAddressRow(call: Call, row: Row) {
    val name = call.strOr("name")?.trim() ?: throw Fail(ShopServer.FAILED, "请填写收货人", "Please enter the receiver")
    val phone = call.strOr("phone")?.trim() ?: throw Fail(ShopServer.FAILED, "请填写联系电话", "Please enter the phone number")
    val address = call.strOr("address")?.trim() ?: throw Fail(ShopServer.FAILED, "请填写详细地址", "Please enter the address")
    val cityId = call.longOr("cityId", 0)
    val cities = state.table("city")
    val city = cities.find { it.long("id") == cityId }
    if (city == null && (cityId <= 0 || cities.isNotEmpty())) throw Fail(ShopServer.FAILED, "请选择城市", "Please choose a city")
    row["name"] = name
    row["phone"] = phone
    row["telegram"] = call.strOr("telegram", "")
    row["cityId"] = cityId
    row["cityName"] = city?.str("name")
    row["region"] = city?.str("region")
    row["address"] = address
    row["tagType"] = call.intOr("tagType", 0)
    row["gmtUpdate"] = System.currentTimeMillis()
}

/** Sets or clears the row's default mark; a new default clears the user's other ones. */
private fun ShopServer.makeDefaultAddress(row: Row, on: Boolean) {
    if (on) {
        state.table("address").filter { it.long("userId") == row.long("userId") }.forEach { it["defOn"] = 0 }
    }
    row["defOn"] = if (on) 1 else 0
}
