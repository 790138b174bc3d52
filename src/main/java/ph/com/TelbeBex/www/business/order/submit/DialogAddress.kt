/*
 * Shows the user's saved addresses in a bottom dialog as a paged list. From that list the user can
 * pick an address, delete or edit one, or open the add-address screen. The Builder carries the
 * view model, the lifecycle owner, the preselected id and the pick listener. Pages from the view
 * model's address flow go into the adapter, and the adapter's load states drive the loading
 * overlay and the state view. Each show() starts a refresh, and address events from the event bus
 * start another. LoadDataState marks a refresh as in flight, so the empty-or-scroll handling runs
 * once per finished load.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.LoadDataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.business.address.AddressAddActivity
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.address.AddressEvent
import ph.com.TelbeBex.www.business.address.AddressViewModel
import ph.com.TelbeBex.www.databinding.DialogOrderSubmitAddressBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.view.common.CustomStateView
import ph.com.TelbeBex.www.view.common.LoadingView
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class DialogAddress(builder: Builder) : BottomAnimDialog<DialogOrderSubmitAddressBinding, DialogAddress.Builder>(builder) {

    /**
     * Built on first use from the builder's selectedId, so calling initSelected after build still
     * counts if it comes before initData touches the adapter.
     */
    internal val addressAdapter by lazy {
        DialogAddressAdapter(builder.selectedId)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogOrderSubmitAddressBinding = DialogOrderSubmitAddressBinding.inflate(inflater(), parent, false)

    private val loadingView: LoadingView = binding.root.findViewById(R.id.id_loading_view)

    private val stateView: CustomStateView = binding.root.findViewById(R.id.id_custom_data_state)

    internal val loadState = LoadDataState()

    override fun initData() {
        setClick(binding.close,
            binding.addAddress)

        listenerObserver()
        stateView.apply {
            setEmptyImg(R.drawable.ic_address_empty)
            setEmptyMsg("")
            setOnReloadListener({
                reloadData()
            })
        }

        addressAdapter.apply {
            this.setOnItemClickListener { adapter, view, position ->
                val peekData = this.peek(position)
                peekData?.apply {
                    // The selected id is updated before the listener runs and the dialog closes.
                    addressAdapter.updateSelectedId(id)
                    builder.listener?.accept(this)
                    dismiss()
                }

            }
            this.setOnItemChildClickListener { adapter, view, position ->
                val peekData = this.peek(position)
                peekData?.apply {
                    when (view.id) {
                        R.id.delete -> {
                            loadingView.show()
                            // Only the loader is shown here; the list itself reloads when an
                            // AddressDel event arrives on the bus.
                            builder.viewModel.delAddress(id)
                        }
                        R.id.edit -> {
                            NavigatorUtil.openAddressEdit(builder.context, this)
                        }

                    }
                }
            }
        }

        binding.recyclerView.apply {
            adapter = addressAdapter
        }
    }

    fun showError(e: CustomException) {
        loadingView.hide()
        // Code 1002 selects state 3 of the state view and every other failure selects state 2.
        if (e.code == 1002) {
            stateView.setStateAndShow(3)
        } else {
            stateView.setStateAndShow(2)
        }
        // Marks the load as failed after the error view is shown.
        loadState.loadFailed()
    }

    fun showEmpty() {
        loadingView.hide()
        stateView.setStateAndShow(1)
    }

    private fun reloadData() {
        stateView.hide()
        loadingView.show()
        // refresh() reloads the pages from the start, and its Loading state calls startLoad in the
        // listener below.
        addressAdapter.refresh()
    }

    override fun show() {
        super.show()
        // Every show, including a reopen, fetches the list again.
        reloadData()
    }

    private fun listenerObserver() {
        addressAdapter.addLoadStateListener {
            // Only the refresh state is handled, so errors while appending later pages change
            // nothing here.
            when (it.refresh) {
                is LoadState.Error -> {
                    val exception = (it.refresh as LoadState.Error).error
                    showError(BaseRepository.buildException(exception))
                }
                is LoadState.Loading -> {
                    loadingView.show()
                    loadState.startLoad()
                }
                else -> {
                    loadingView.hide()
                }
            }
        }

        //adapter 数据结果回调
        builder.lifecycleOwner.lifecycleScope.launch {
            // distinctUntilChangedBy lets one emission through per change of the refresh state,
            // and the isLoading check keeps only refreshes that passed through Loading. For
            // example, Loading then NotLoading with 0 items calls showEmpty once, while 5 items
            // scrolls to the top.
            addressAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    if (loadState.isLoading()) {
                        if (addressAdapter.itemCount != 0) {
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            showEmpty()
                        }
                        loadState.loadSuccess()
                    }
                }
        }

        builder.lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous page submission when the view model emits new
            // paging data.
            builder.viewModel.getAddressList().collectLatest(DialogAddressPageSubmitter(this@DialogAddress))
        }

        // Bound to the builder's lifecycle owner, not to the dialog, so events are still observed
        // after dismiss while that owner is active.
        LiveEventBus.get(AddressEvent::class.java).observe(builder.lifecycleOwner) {
            when (it.tag) {
                "AddressEdit" -> {
                    reloadData()
                }
                "AddressDel" -> {
                    reloadData()
                }
                "AddressAdd" -> {
                    // A newly added address becomes the selected one before the list reloads.
                    if (it.data is AddressBean) addressAdapter.resetSelected(it.data as AddressBean)
                    reloadData()
                }
            }
        }


    }


    fun resetSelected(){

    }


    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> {
                dismiss()
            }
            R.id.addAddress -> {
                // Opens the add screen and closes the dialog.
                NavigatorUtil.openActivity(builder.context, AddressAddActivity::class.java)
                dismiss()
            }
        }
    }


    class Builder(context: Context, val viewModel: AddressViewModel) : BottomAnimDialog.Builder(context) {

        /**
         * Both coroutines and the event observer run in this owner's lifecycleScope and lifecycle.
         */
        val lifecycleOwner: LifecycleOwner = ContextUtil.getLifecycleOwner(context)

        var listener: Consumer<AddressBean>? = null
        /**
         * Stays -1 unless initSelected is called.
         */
        var selectedId = -1L
        fun initSelected(selectedId: Long): Builder {
            this.selectedId = selectedId
            return this
        }


        /**
         * The listener is read at click time, so a listener set after build still receives the
         * picked address.
         */
        fun setListener(listener: Consumer<AddressBean>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): DialogAddress {
            return DialogAddress(this)
        }

    }

}
