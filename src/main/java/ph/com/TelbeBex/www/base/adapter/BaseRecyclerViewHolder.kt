/*
 * A base holder that exposes a typed view binding and forwards clicks to callbacks the adapter
 * installs. Full binds arrive through toBindData. The payload variant of bindData does nothing
 * unless overridden. Click handlers read the live adapter position and drop clicks made while the
 * holder has no position.
 */
package ph.com.TelbeBex.www.base.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 使用视图绑定的ViewHolder基类
 * @param T 数据类型
 * @param VB 视图绑定类型
 */
abstract class BaseRecyclerViewHolder<T, VB : ViewBinding>(b: ViewBinding) :
    RecyclerView.ViewHolder(b.root) {

    @Suppress("UNCHECKED_CAST")
    val binding: VB = b as VB

    val context: Context
        get() = itemView.context

    /**
     * 列表项点击回调(由适配器设置)
     */
    internal var itemClickCallback: ((view: View, position: Int) -> Unit)? = null

    /**
     * 子View点击回调(由适配器设置)
     */
    internal var childClickCallback: ((view: View, position: Int) -> Unit)? = null

    /**
     * 绑定数据
     */
    abstract fun bindData(bean: T, position: Int)

    /**
     * 局部刷新
     * @param payload 刷新标记
     */
    open fun bindData(bean: T, position: Int, payload: Any?) {
    }

    /**
     * 由适配器调用，绑定数据
     */
    fun toBindData(bean: T, position: Int) {
        bindData(bean, position)
    }

    /**
     * 给子View添加点击事件，回调适配器的子View点击监听
     */
    fun addClick(vararg views: View) {
        // Each call replaces any earlier listener on these views, so calling it from every
        // bindData does not stack handlers.
        for (view in views) {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    childClickCallback?.invoke(it, position)
                }
            }
        }
    }

    /**
     * 触发列表项点击
     */
    fun setOnItemClick(view: View, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            itemClickCallback?.invoke(view, position)
        }
    }
}
