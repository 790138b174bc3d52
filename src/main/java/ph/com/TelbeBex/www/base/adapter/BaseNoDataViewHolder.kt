/*
 * A holder whose bindData does nothing, for rows that only show their inflated layout whatever the
 * item is.
 */
package ph.com.TelbeBex.www.base.adapter

import androidx.viewbinding.ViewBinding

/**
 * 只显示布局、不绑定数据的ViewHolder
 */
class BaseNoDataViewHolder<T>(binding: ViewBinding) :
    BaseRecyclerViewHolder<T, ViewBinding>(binding) {

    override fun bindData(bean: T, position: Int) {
    }
}
