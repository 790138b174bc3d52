/*
 * Shows picked images for upload: up to max upload tiles, followed by one choose tile while there
 * is room. addItem and delete rebuild a fresh list and pass it to setData, which diffs it with the
 * callback below. update, updateCompress and reUpload instead change the bean in place and call
 * notifyItemChanged with the UpdateChange payload, so only the loading and error views are
 * rebound. Upload items are found by their Uri, the same key the view model's LiveData pairs
 * carry, and getImageIds gathers the ids of finished uploads for submission.
 */
package ph.com.TelbeBex.www.business.suggest

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import java.io.File
import java.util.Objects
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.upload.UploadImageResultBean
import ph.com.TelbeBex.www.databinding.ItemUploadBinding
import ph.com.TelbeBex.www.databinding.ItemUploadChooseBinding

class UploadImageAdapter(val lifecycle: Lifecycle, val max: Int = 4) :
    BaseAdapter<UploadImageBean>(
        object : DiffUtil.ItemCallback<UploadImageBean>() {
            /**
             * Both checks use the same Objects.equals, so identity and contents are judged alike.
             */
            override fun areItemsTheSame(
                oldItem: UploadImageBean,
                newItem: UploadImageBean
            ): Boolean {
                return Objects.equals(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: UploadImageBean,
                newItem: UploadImageBean
            ): Boolean {
                return Objects.equals(oldItem, newItem)
            }
        }) {

    init {
        // The list starts with a single choose tile and no uploads.
        setData(lifecycle, listOf(UploadImageBean().apply {
            type = UploadImageBean.TypeChoose
        }))
    }

    val UpdateChange = "UpdataChange"

    // Rebuilds the list without the upload at position, then re-appends a choose tile if there is
    // room, reusing the existing one when present. With max 4 and [A, B, C, D] (no choose tile),
    // deleting 0 gives [B, C, D] plus a newly made choose tile. Returns the removed item's Uri.
    fun delete(position: Int): Uri? {
        val delete = peek(position)
        val list = ArrayList<UploadImageBean>()
        var choose: UploadImageBean? = null
        for (i in 0 until itemCount) {
            when (getItemViewType(i)) {
                UploadImageBean.TypeUpload -> {
                    if (i == position) continue
                    list.add(peek(i)!!)
                }
                UploadImageBean.TypeChoose -> choose = peek(i)
            }
        }
        if (list.size < max) {
            list.add(choose ?: UploadImageBean().apply { type = UploadImageBean.TypeChoose })
        }
        setData(lifecycle, list)
        return delete?.uri
    }

    fun addItem(uri: Uri) {
        val list = ArrayList<UploadImageBean>()
        var choose: UploadImageBean? = null
        for (i in 0 until itemCount) {
            when (getItemViewType(i)) {
                UploadImageBean.TypeUpload -> list.add(peek(i)!!)
                UploadImageBean.TypeChoose -> choose = peek(i)
            }
        }
        // The new upload goes after the existing ones, and the choose tile is re-added only while
        // uploads stay under max. For example, adding a fourth image with max 4 drops the choose
        // tile.
        list.add(UploadImageBean(uri))

        if (list.size < max) {
            list.add(choose ?: UploadImageBean().apply { type = UploadImageBean.TypeChoose })
        }
        setData(lifecycle, list)
    }

    // Stores the result on the first upload item with this Uri; a non-null result hides that
    // item's loading view.
    fun update(uri: Uri, result: UploadImageResultBean) {
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == UploadImageBean.TypeChoose) continue
            val bean = peek(i)
            if (bean!!.uri == uri) {
                val bean1 = peek(i)
                bean1!!.result = result
                notifyItemChanged(i, UpdateChange)
                return
            }
        }
    }

    fun updateCompress(uri: Uri, result: File) {
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == UploadImageBean.TypeChoose) continue
            val bean = peek(i)
            if (bean!!.uri == uri) {
                val bean1 = peek(i)
                bean1!!.compress = result
                notifyItemChanged(i, UpdateChange)
                return
            }
        }
    }


    // Clearing result puts the item back into its loading state; it does not start a new upload
    // itself.
    fun reUpload(position: Int) {
        val uploadImageBean = peek(position)
        if (uploadImageBean != null) {
            uploadImageBean.result = null
            notifyItemChanged(position, UpdateChange)
        }
    }

    fun getImageIds(): Array<String> {
        val ret = ArrayList<String>()
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == UploadImageBean.TypeChoose) continue
            val bean = peek(i) ?: continue
            // Items still waiting for a result, or whose result has no imgId, are left out.
            val imgId = bean.result?.imgId ?: continue
            ret.add(imgId)
        }
        return ret.toTypedArray()
    }


    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<UploadImageBean, *> {
        if (viewType == UploadImageBean.TypeUpload)
            return UploadHolder(ItemUploadBinding.inflate(parent.inflate(), parent, false))
        return ChooseHolder(ItemUploadChooseBinding.inflate(parent.inflate(), parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<UploadImageBean, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An UpdateChange payload rebinds only the status views; any other payload, or an empty
        // list, leads to a full bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload == UpdateChange) {
                    holder.bindData(peek(position)!!, position, payload)
                } else {
                    onBindViewHolder(holder, position)
                }
            }
            return
        }
        onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return peek(position)!!.type
    }


    class UploadHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<UploadImageBean, ItemUploadBinding>(binding) {
        /**
         * A full bind registers clicks on the delete and error views, loads the image from its
         * Uri, then applies the status through the payload overload.
         */
        override fun bindData(bean: UploadImageBean, position: Int) {
            addClick(binding.delete, binding.error)
            GlideApp.with(binding.image)
                .load(bean.uri)
                .into(binding.image)
            bindData(bean, position, null)
        }

        override fun bindData(bean: UploadImageBean, position: Int, payload: Any?) {
            val view = binding.root.findViewById<View>(R.id.id_loading_view)
            // Loading shows while result is null; the error view shows only once a result exists
            // and its isEmpty() is true.
            view.visibility = if (bean.result == null) View.VISIBLE else View.GONE
            if (bean.result == null) {
                binding.error.visibility = View.GONE
            } else {
                binding.error.visibility = if (bean.result!!.isEmpty()) View.VISIBLE else View.GONE
            }
        }

    }

    class ChooseHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<UploadImageBean, ItemUploadChooseBinding>(binding) {
        override fun bindData(bean: UploadImageBean, position: Int) {
            addClick(binding.choose)
        }
    }
}
