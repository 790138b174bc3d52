package ph.com.TelbeBex.www.base.adapter

/**
 * 瀑布流中占满整行的ViewHolder标记
 */
interface IStaggeredFullSpan
