package ph.com.TelbeBex.www.business.search

/**
 * 热门搜索/搜索历史关键词
 */
data class SearchHot(var title: String? = null)
