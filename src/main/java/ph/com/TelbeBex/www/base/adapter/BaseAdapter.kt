/*
 * A generic RecyclerView adapter on PagingDataAdapter, used both for paged sources and for plain
 * lists wrapped with PagingData.from. Subclasses supply holders through createDataViewHolder.
 * createViewHolder wires each holder's item and child click callbacks to the adapter-level
 * listeners, which are looked up at click time. Binding passes only non-null items to the holder's
 * toBindData. Holders marked IStaggeredFullSpan span every column of a staggered grid.
 */
package ph.com.TelbeBex.www.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 列表适配器基类(分页数据和普通列表数据都使用 PagingData 提交)
 * @param T 数据类型
 */
abstract class BaseAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, BaseRecyclerViewHolder<T, *>>(diffCallback) {

    /**
     * Read through the holder callbacks on every click, so replacing it also takes effect for
     * holders that already exist.
     */
    private var itemClickListener: ((adapter: BaseAdapter<T>, view: View, position: Int) -> Unit)? = null

    private var itemChildClickListener: ((adapter: BaseAdapter<T>, view: View, position: Int) -> Unit)? = null

    /**
     * 列表项点击事件
     */
    fun setOnItemClickListener(listener: (adapter: BaseAdapter<T>, view: View, position: Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * 子View点击事件(子View通过 [BaseRecyclerViewHolder.addClick] 添加)
     */
    fun setOnItemChildClickListener(listener: (adapter: BaseAdapter<T>, view: View, position: Int) -> Unit) {
        itemChildClickListener = listener
    }

    /**
     * Returns a LayoutInflater for the parent's context, ready for generated binding inflate
     * calls.
     */
    fun inflate(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    /**
     * This extension compiles to the same JVM signature as inflate(parent), so it needs a
     * different JVM name.
     */
    @JvmName("inflateFrom")
    fun ViewGroup.inflate(): LayoutInflater = LayoutInflater.from(context)

    /**
     * 根据类型创建ViewHolder
     */
    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<out T, *>?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T, *> {
        // Always enables the whole-row click; call createViewHolder with false for holders that
        // should not react to row taps.
        return createViewHolder(parent, viewType, true)
    }

    /**
     * 创建ViewHolder并设置点击回调
     * @param itemClick 是否给列表项设置点击事件
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int, itemClick: Boolean): BaseRecyclerViewHolder<T, *> {
        @Suppress("UNCHECKED_CAST")
        val holder = createDataViewHolder(parent, viewType) as BaseRecyclerViewHolder<T, *>
        holder.itemClickCallback = { view, position -> itemClickListener?.invoke(this, view, position) }
        holder.childClickCallback = { view, position -> itemChildClickListener?.invoke(this, view, position) }
        if (itemClick) {
            holder.itemView.setOnClickListener {
                // The position is read at click time, so a moved row reports its current index. A
                // removed row reports NO_POSITION, which setOnItemClick ignores.
                holder.setOnItemClick(it, holder.bindingAdapterPosition)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T, *>, position: Int) {
        // getItem returns null for placeholders, and the holder then keeps its old content. The
        // call also tells Paging which index was accessed, which drives loading of further pages.
        getItem(position)?.let { holder.toBindData(it, position) }
    }

    override fun onViewAttachedToWindow(holder: BaseRecyclerViewHolder<T, *>) {
        super.onViewAttachedToWindow(holder)
        // Checked on every attach. The params are StaggeredGridLayoutManager.LayoutParams only
        // when the list uses that layout manager, so other layouts are unaffected.
        if (holder is IStaggeredFullSpan) {
            val params = holder.itemView.layoutParams
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
            }
        }
    }

    /**
     * 设置列表数据
     */
    fun setData(lifecycle: Lifecycle, list: List<T>) {
        // Wraps the whole list as one static page. This overload returns at once, and the diff
        // against the current list runs later, tied to the given lifecycle.
        submitData(lifecycle, PagingData.from(list))
    }

    /**
     * 设置列表数据(等待数据提交完成)
     */
    suspend fun setData(list: List<T>) {
        // Runs in the caller's coroutine; a later submit replaces this data.
        submitData(PagingData.from(list))
    }
}
