/*
 * A goods item typed separately for search results; adds no members.
 */
package ph.com.TelbeBex.www.business.search

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class SearchResult : GoodsItemBean()
