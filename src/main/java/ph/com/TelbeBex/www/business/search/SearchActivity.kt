/*
 * Runs a search screen with two views: a pre-search area listing hot and history keywords, and a
 * paged result list that replaces it once a search starts. The confirm button, the keyboard search
 * key and taps on hot or history items all lead to doSearch. doSearch clears stale rows, saves the
 * keyword to history through the view model and collects the view model's paged results into
 * searchAdapter. Emptying the text field switches back to the pre-search area and clears the
 * results. LiveData from the view model fills the hot and history adapters, and onResume asks for
 * hot keywords again until they have loaded.
 */
package ph.com.TelbeBex.www.business.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivitySearchBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Holds the coroutine collecting the current keyword's results, so the next search can cancel
     * it before starting another; only doSearch assigns it.
     */
    private var searchJob: Job? = null
    /**
     * Last searched keyword. doSearch compares against it to decide whether to clear the list, and
     * onResume refreshes only when it is non-empty; clearing the text field does not reset it.
     */
    private var searchKeyword: String? = null

    private val hotAdapter: SearchHotAdapter by lazy(SearchActivityHotAdapterFactory)

    private val historyAdapter: SearchHotAdapter by lazy(SearchActivityHistoryAdapterFactory)

    internal val searchAdapter: SearchResultAdapter by lazy(SearchActivitySearchAdapterFactory)

    private val mViewModel: SearchViewModel by ViewModelLazy(
        SearchViewModel::class,
        SearchActivityViewModelStoreProducer(this),
        SearchActivityViewModelFactoryProducer(this)
    )

    /**
     * Becomes true once the hot list has answered with data or as empty, and false again on error,
     * so the next onResume requests it again.
     */
    private var loadHot = false

    override fun createViewBinding(inflater: LayoutInflater): ActivitySearchBinding =
        ActivitySearchBinding.inflate(inflater)

    @SuppressLint("CheckResult")
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // stateView is force-unwrapped, so super.onInit has to create it before these calls.
        stateView!!.setEmptyImg(R.drawable.ic_search_no_data)
        stateView!!.setEmptyMsg(getString(R.string.search_not_result))
        GlideApp.with(this).asGif().load(R.drawable.ic_search_hot).into(binding.hotImage)
        setClick(binding.searchBack, binding.searchConfirm, binding.historyClear)

        binding.searchKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptied text is handled here, so typing alone never starts a search. Empty
                // text shows the pre-search area and submits empty paging data so old results
                // don't reappear.
                if (s == null || s.isEmpty()) {
                    binding.searchPreLayout.visibility = View.VISIBLE
                    binding.searchResult.visibility = View.GONE
                    searchAdapter.submitData(lifecycle, PagingData.empty())
                    hideErrorView()
                }
            }

        })

        binding.searchKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Sends the keyboard search key through the confirm button so both paths share the
                // empty-keyword check in onViewClick. Returning true consumes the action; any
                // other action returns false.
                binding.searchConfirm.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        listenerObserver()

        // peek reads the loaded item without triggering a page load; a null or blank item is
        // ignored inside hotItemClick.
        historyAdapter.setOnItemClickListener { _, _, position ->
            hotItemClick(historyAdapter.peek(position))
        }
        binding.historyLayout.isNestedScrollingEnabled = false
        binding.historyLayout.adapter = historyAdapter

        hotAdapter.setOnItemClickListener { _, _, position ->
            hotItemClick(hotAdapter.peek(position))
        }
        binding.hotLayout.isNestedScrollingEnabled = false
        binding.hotLayout.adapter = hotAdapter

        searchAdapter.setOnItemChildClickListener { _, view, position ->
            val goods = searchAdapter.peek(position)
            // peek gives null for a row that isn't loaded yet, so clicks on such rows are dropped.
            goods ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.addCart -> mViewModel.addCart(view, goods)
            }
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            val goods = searchAdapter.peek(position)
            goods ?: return@setOnItemClickListener
            NavigatorUtil.openGoodsDetail(this, goods.id)
        }
        binding.searchResult.adapter = searchAdapter
        // Only the refresh state drives the screen-level views. Error marks the load failed and
        // shows the error, Loading shows progress and marks a load start, NotLoading only hides
        // progress. Append and prepend states are ignored.
        searchAdapter.addLoadStateListener { states ->
            when (val refreshState = states.refresh) {
                is LoadState.Error -> {
                    loadState().loadFailed()
                    showError(refreshState.error)
                }
                is LoadState.Loading -> {
                    showLoading()
                    loadState().startLoad()
                }
                is LoadState.NotLoading -> {
                    hideLoading()
                }
            }
        }



        // Watches changes of the result list's load state
        lifecycleScope.launch {
            // distinctUntilChangedBy lets a load state through only when the selected refresh
            // state differs from the previous one.
            SearchActivityNotLoadingFlow(
                searchAdapter.loadStateFlow
                    .distinctUntilChangedBy(SearchActivityRefreshStateSelector)
            ).collect(SearchActivityRefreshDoneCollector(this@SearchActivity))
        }

        // History is requested once at start, while hot keywords are requested from onResume.
        lifecycleScope.launch {
            mViewModel.getHistoryList()
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.searchBack -> leftClick()
            R.id.searchConfirm -> {
                // The keyword getter turns null text into "", so a single isEmpty check covers
                // both cases.
                val keyword = keyword
                if (TextUtils.isEmpty(keyword)) {
                    toast(R.string.search_null_data)
                    return
                }
                doSearch(keyword)
            }
            R.id.historyClear -> lifecycleScope.launch {
                mViewModel.deleteHistory()
            }
        }
    }

    private val keyword: String
        get() = binding.searchKeyword.text?.toString() ?: ""

    private fun hotItemClick(item: SearchHot?) {
        if (item == null || TextUtils.isEmpty(item.title)) {
            return
        }
        // Putting the title into the field keeps the field and the search in step, so pressing
        // confirm again repeats the same keyword.
        binding.searchKeyword.setText(item.title!!)
        try {
            // Moves the cursor to the end of the title. An exception here is only reported through
            // CrashReport, and the search still runs.
            binding.searchKeyword.setSelection(item.title!!.length)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
        doSearch(item.title!!)
    }

    private fun doSearch(keyword: String) {
        // Rows are cleared only when the keyword changes. Searching "shoe" twice keeps the rows
        // while the new flow loads, but going from "shoe" to "bag" blanks the list first.
        if (!TextUtils.equals(searchKeyword, keyword)) {
            searchAdapter.submitData(lifecycle, PagingData.empty())
        }
        searchKeyword = keyword

        binding.searchPreLayout.visibility = View.GONE
        binding.searchResult.visibility = View.VISIBLE
        hideErrorView()
        // Every search is added to history, repeats included.
        addKeyword(keyword)
        // Cancelling the old job keeps pages for the previous keyword from being submitted after
        // the new search has started.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // searchKeyword was assigned just above, so the !! cannot fail here.
            mViewModel.searchResult(searchKeyword!!)
                .collectLatest(SearchActivityPageSubmitter(this@SearchActivity))
        }

    }

    private fun listenerObserver() {
        mViewModel.hotLiveData.observe(this, object : StateObserver<List<SearchHot>>() {
            override fun onDataChange(data: List<SearchHot>) {
                binding.hotGroup.visibility = View.VISIBLE
                loadHot = true
                setHotHistory(hotAdapter, data)
            }

            // An empty hot list still counts as loaded, so onResume won't request it again.
            override fun onDataEmpty() {
                loadHot = true
                binding.hotGroup.visibility = View.GONE
            }

            override fun onError(e: CustomException) {
                loadHot = false
                toast(e.displayMessage)
            }
        })

        mViewModel.historyLiveData.observe(this, object : StateObserver<List<SearchHot>>() {
            // History errors are ignored, and the history group keeps whatever it showed before.
            override fun onError(e: CustomException) {

            }

            override fun onDataChange(data: List<SearchHot>) {
                setHotHistory(historyAdapter, data)
                binding.historyGroup.visibility = View.VISIBLE
            }

            override fun onDataEmpty() {
                // Submitting empty data clears rows left from an earlier non-empty history before
                // the group is hidden.
                historyAdapter.submitData(lifecycle, PagingData.empty())
                binding.historyGroup.visibility = View.GONE
            }
        })

        mViewModel.addLiveData.observe(this, SearchActivityAddCartObserver())
    }

    private fun setHotHistory(adapter: SearchHotAdapter, list: List<SearchHot>) {
        adapter.setData(lifecycle, list)
    }

    private fun addKeyword(keyword: String) {
        lifecycleScope.launch {
            mViewModel.addHistory(keyword)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loadHot) {
            lifecycleScope.launch {
                mViewModel.getHotList()
            }
        }
        // On return to the screen, the current search reloads from its first page, but only if
        // loadState() allows it and a keyword has been searched.
        if (loadState().canLoad() && !TextUtils.isEmpty(searchKeyword)) {
            searchAdapter.refresh()
        }
    }
}
