/*
 * A diff base that compares contents with equals, leaving identity to areItemsTheSame. Without an
 * equals override, only the same instance counts as unchanged.
 */
package ph.com.TelbeBex.www.base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * 列表数据比较，内容默认使用 equals 比较
 */
abstract class BaseItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
