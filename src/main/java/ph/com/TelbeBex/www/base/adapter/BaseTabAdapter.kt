/*
 * A FragmentStateAdapter over a caller-supplied list of fragment instances; setData replaces the
 * list and redraws all pages.
 */
package ph.com.TelbeBex.www.base.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的Fragment适配器
 */
class BaseTabAdapter<F : Fragment> : FragmentStateAdapter {

    private val fragments = ArrayList<F>()

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragment: Fragment) : super(fragment)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<F>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): F = fragments[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * 以Fragment实例区分页面，重新设置数据后使用新的Fragment
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { it.hashCode().toLong() == itemId }
}
