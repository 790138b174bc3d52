/*
 * Shows a two-level catalogue: group tabs across the top, a category list for the selected group,
 * and a goods list beside it. refreshData requests the groups first. onGetGroupList builds the
 * tabs and then requests categories for cateId. The category observer caches each reply in cateMap
 * by the group id it was requested for, and renders it only if that group is still selected. Tab
 * changes take the category list from cateMap or request it again. Scrolling the goods list moves
 * the highlighted category, and clicking a category scrolls the goods list.
 */
package ph.com.TelbeBex.www.business.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupBean
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupCateAdapter
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupCateBean
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupGoodsAdapter
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupGoodsBean
import ph.com.TelbeBex.www.business.main.classify.ClassifyViewModel
import ph.com.TelbeBex.www.business.search.SearchActivity
import ph.com.TelbeBex.www.databinding.FragmentMainClassifyBinding
import ph.com.TelbeBex.www.databinding.ItemClassifyGroupBinding
import ph.com.TelbeBex.www.listener.SimpleTabSelected
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

class ClassifyFragment : BaseFragment<FragmentMainClassifyBinding>() {
	internal val groupCateAdapter by lazy {
		ClassifyGroupCateAdapter()
	}
	internal val groupCateGoodsAdapter by lazy {
		ClassifyGroupGoodsAdapter()
	}
	/**
	 * Null until the groups arrive; refreshData uses this to decide whether to request groups or
	 * categories.
	 */
	private var groupList: List<ClassifyGroupBean>? = null
	/**
	 * Category lists cached by group id. A null value is stored when a load fails, and an empty
	 * list when the reply is empty; onFinish reads null as failed.
	 */
	private var cateMap = HashMap<Long, List<ClassifyGroupCateBean>?>()

	private val mViewModel by viewModels<ClassifyViewModel>()

	override fun createViewBinding(
		inflater: LayoutInflater, container: ViewGroup?,
	) = FragmentMainClassifyBinding.inflate(inflater, container, false)

	override fun onInit() {
		setClick(binding.classifySearch)
		binding.refreshLayout.setOnRefreshListener {
			refreshData()
		}
		setKeyword()
		listenerObserver()
		// Tab 列表
		binding.tabLayout.addOnTabSelectedListener(object : SimpleTabSelected() {
			override fun onTabSelected(tab: TabLayout.Tab) {
				// A missing key and a failed load both give null here, so a group that failed to
				// load is requested again on reselect.
				val cateList = cateMap[cateId]
				if (cateList != null) {
					lifecycleScope.launch(
						block = ClassifyFragmentShowCachedCateTask(this@ClassifyFragment, cateList.toMutableList())
					)
				} else {
					lifecycleScope.launch(
						block = ClassifyFragmentReloadCateTask(this@ClassifyFragment)
					)
				}
			}
		})
		// 分类列表
		groupCateAdapter.setOnItemClickListener { _, _, position ->
			val changed = groupCateAdapter.updateSelected(position)
			if (changed) {
				val bean = groupCateAdapter.selectedBean()
				if (bean != null) {
					(binding.goodsRecyclerView.layoutManager as StaggeredGridLayoutManager)
						.scrollToPositionWithOffset(
							groupCateGoodsAdapter.currentPos(bean), 0
						)
				}
			}
		}
		binding.cateRecyclerView.adapter = groupCateAdapter
		// 分类商品列表
		groupCateGoodsAdapter.setOnItemClickListener { _, _, position ->
			val bean = groupCateGoodsAdapter.peek(position)
			if (bean != null && bean.type == 1) {
				NavigatorUtil
					.openGoodsDetail(requireContext(), bean.id)
			}
		}
		groupCateGoodsAdapter.setOnItemChildClickListener { _, view, position ->
			val bean = groupCateGoodsAdapter.peek(position)
			if (bean != null && view.id == R.id.addCart) {
				mViewModel.addCart(view, bean)
			}
		}
		binding.goodsRecyclerView.adapter = groupCateGoodsAdapter
		// With several keywords, keywordTick feeds them back through this LiveData one at a time
		// into the search box.
		mViewModel.keywordLiveData.observe(viewLifecycleOwner) {
			binding.classifySearch.text = it
		}
	}

	override fun onViewClick(view: View) {
		if (view.id == R.id.classifySearch) {
			NavigatorUtil.openActivity(requireContext(), SearchActivity::class.java)
		}
	}

	/**
	 * 设置关键词
	 */
	private fun setKeyword() {
		// A single keyword puts the raw config string in the box. Several are handed to the view
		// model to rotate. This reruns whenever appInfoLiveData emits.
		GlobalUtil.getInstance().appInfoBean?.configMap?.get("search_fast_word")?.let {
			val keywordList = StringUtil.splitKeyword(it)
			if (keywordList.isNotEmpty()) {
				if (keywordList.size > 1) {
					mViewModel.keywordTick(keywordList)
				} else {
					binding.classifySearch.text = it
				}
			}
		}
	}

	private fun listenerObserver() {
		// On success the refresh spinner stays on, because onGetGroupList starts the category
		// request and that request's onFinish clears it.
		mViewModel.groupLiveData.observe(viewLifecycleOwner, object : StateObserver<List<ClassifyGroupBean>>() {
			override fun onDataChange(data: List<ClassifyGroupBean>) {
				onGetGroupList(data)
			}

			override fun onError(e: CustomException) {
				toast(e.displayMessage)
				binding.refreshLayout.isRefreshing = false
				loadState().loadFailed()
			}

			override fun onDataEmpty() {
				binding.refreshLayout.isRefreshing = false
				loadState().loadFailed()
			}
		})
		mViewModel.groupCateLiveData.observe(viewLifecycleOwner, object : StateObserver<List<ClassifyGroupCateBean>>() {
			override fun onDataChange(data: List<ClassifyGroupCateBean>) {
				setData(data)
			}

			override fun onDataEmpty() {
				setData(ArrayList())
			}

			private fun setData(data: List<ClassifyGroupCateBean>?): Boolean {
				// request carries the group id that was sent. If the user moves from group 5 to 7
				// before 5's reply arrives, cateMap[5] is filled but nothing is drawn.
				val id = request as? Long
				if (id != null) {
					cateMap[id] = data
					if (id == cateId) {
						onGetGroupCateList(data ?: ArrayList())
						return true
					}
				}
				return false
			}

			override fun onError(e: CustomException) {
				toast(e.displayMessage)
				setData(null)
			}

			override fun onFinish() {
				binding.refreshLayout.isRefreshing = false
				// The load state is settled only for the selected group: null (error) means
				// failed; any list, even an empty one, means success.
				val id = request as? Long
				if (id != null && id == cateId) {
					if (cateMap[id] == null) {
						loadState().loadFailed()
					} else {
						loadState().loadSuccess()
					}
				}
			}
		})
		mViewModel.addLiveData.observe(viewLifecycleOwner, object : StateObserver<Any>() {
			override fun toastResultMsg() = true
		})
		// 解决吸顶功能
		binding.goodsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					updateSuspend()
				}
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				updateSuspend()
			}
		})
		GlobalUtil.getInstance().appInfoLiveData.observe(viewLifecycleOwner) {
			setKeyword()
		}
	}

	/**
	 * 显示 Tabs
	 */
	private fun onGetGroupList(list: List<ClassifyGroupBean>) {
		groupList = list
		for (item in list) {
			val tabBinding = ItemClassifyGroupBinding.inflate(
				layoutInflater, binding.tabLayout, false
			)
			binding.tabLayout.addTab(
				binding.tabLayout.newTab().setCustomView(tabBinding.root)
			)
			GlideUtil.loadSquareImage(
				GlideApp.with(this),
				item.imgUrl, tabBinding.image
			)
			tabBinding.title.text = StringUtil.getLanText(
				item.nameZh, item.nameEn, item.nameVe
			)
		}
		// The first addTab on an empty TabLayout selects that tab, so cateId here resolves to the
		// first group.
		mViewModel.getGroupCateList(cateId)
	}

	/**
	 * 加载分类数据
	 */
	internal fun onGetGroupCateList(list: List<ClassifyGroupCateBean>) {
		// Both lists return to the top and the highlight to index 0, so the first category matches
		// the first goods row.
		binding.cateRecyclerView.scrollToPosition(0)
		binding.goodsRecyclerView.scrollToPosition(0)
		groupCateAdapter.selectedPos = 0
		lifecycleScope.launch {
			groupCateAdapter.setData(list)
			val goodsList = ArrayList<ClassifyGroupGoodsBean>()
			// Categories A (2 goods), B (null goodsList) and C (1 good) give [A header, a1, a2, C
			// header, c1]. B stays in the category list but has no header here.
			for (cateBean in list) {
				cateBean.goodsList?.let {
					// 添加标题
					goodsList.add(ClassifyGroupGoodsBean(cateBean))
					// 添加商品
					goodsList.addAll(it)
				}
			}
			groupCateGoodsAdapter.setData(goodsList)
		}
	}

	/**
	 * 吸顶功能
	 */
	private fun updateSuspend() {
		// Both adapters must hold items before a visible position can be mapped back to a
		// category.
		if (groupCateAdapter.itemCount == 0) {
			return
		}
		if (groupCateGoodsAdapter.itemCount == 0) {
			return
		}
		// Uses the first visible item of the first span; getRootBean maps that row to its
		// category, which then becomes the highlight.
		groupCateAdapter.updateSelected(
			groupCateGoodsAdapter.getRootBean(
				(binding.goodsRecyclerView.layoutManager as StaggeredGridLayoutManager)
					.findFirstVisibleItemPositions(null)[0]
			)
		)
	}

	/**
	 * 获取当前选中的分类ID
	 */
	val cateId: Long
		get() {
			// Returns 0 when the groups are not loaded yet or no tab is selected
			// (selectedTabPosition is -1).
			val tabBeanList = groupList
			if (tabBeanList != null) {
				val position = binding.tabLayout.selectedTabPosition
				if (position >= 0 && position < tabBeanList.size) {
					return tabBeanList[position].id
				}
			}
			return 0
		}

	override fun onResume() {
		super.onResume()
		// The load state decides whether resuming triggers a reload.
		if (loadState().canLoad()) {
			refreshData()
		}
	}

	/**
	 * 刷新数据
	 */
	internal fun refreshData() {
		binding.refreshLayout.isRefreshing = true
		loadState().startLoad()
		// Only the first successful refresh loads groups; after that, refreshes reload just the
		// selected group's categories.
		if (groupList == null) {
			mViewModel.getGroupList()
		} else {
			mViewModel.getGroupCateList(cateId)
		}
	}
}
