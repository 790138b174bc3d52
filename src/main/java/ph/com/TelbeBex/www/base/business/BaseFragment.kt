/*
 * Base fragment that inflates a view binding, finds optional shared widgets (title bar, state
 * view, loading view, status-bar background) by fixed ids, and sends their events to overridable
 * hooks. Order of calls: setArguments stores args and calls readArguments; onCreateView builds the
 * binding and wires the title bar and reload listener; onViewCreated sizes and colours the
 * status-bar view, then calls both onInit overloads. Error, empty and loading helpers drive the
 * state view and loading widgets. The binding is cleared in onDestroyView, so binding may only be
 * read between those two callbacks.
 */
package ph.com.TelbeBex.www.base.business

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.LoadDataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.ToastUtil
import ph.com.TelbeBex.www.utils.activity.StartActivityUtil
import ph.com.TelbeBex.www.utils.window.StatusBarUtil
import ph.com.TelbeBex.www.view.common.CustomStateView
import ph.com.TelbeBex.www.view.common.LoadingView
import ph.com.TelbeBex.www.view.common.TopActionBar
import ph.com.TelbeBex.www.view.dialog.LoadingDialog

/**
 * Description: fragment基类
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Uses the runtime class, so logs name the concrete subclass.
     */
    protected val TAG = javaClass.simpleName

    /**
     * Assigned only in setArguments; reading it before then throws, since it is lateinit.
     */
    protected lateinit var args: Bundle

    /**
     * 全部异常提示View
     */
    protected var stateView: CustomStateView? = null

    /**
     * loading图
     */
    protected var loadingView: LoadingView? = null

    /**
     * 加载数据对话框
     */
    protected var loadingDialog: LoadingDialog? = null

    /**
     * 是否显示
     */
    protected var isShow: Boolean = false

    /**
     * 顶部(标题栏)View
     */
    protected var topActionBar: TopActionBar? = null

    /**
     * 状态栏区域View(最顶部状态栏背景区域)
     */
    var statusBarBgView: View? = null
        protected set

    /**
     * 当前加载状态
     */
    private var loadState: LoadDataState? = null

    /**
     * One listener, created on the first setClick call with views and shared by every view passed
     * later.
     */
    private var clickListener: View.OnClickListener? = null
    private val startUtil: StartActivityUtil by lazy { StartActivityUtil() }

    /**
     * Non-null only from onCreateView until onDestroyView; binding's !! throws outside that
     * window.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!


    @CallSuper
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle becomes an empty Bundle, so args is always set before readArguments runs.
        if (args == null) {
            this.args = Bundle()
        } else {
            this.args = args
        }
        readArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.v(TAG + " onCreate()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.v(TAG + " onViewCreated()")

        // Must run before initStatusBar, which reads this view; the lookup yields null when the
        // layout lacks the id.
        statusBarBgView = view.findViewById(R.id.id_top_view)
        initStatusBar()
        // Both overloads run, no-arg first, each time the view is created.
        onInit()
        onInit(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createViewBinding(inflater, container)

        // Any of these lookups yields null when the layout lacks the id, so every later use is
        // null-safe.
        topActionBar = binding.root.findViewById(R.id.id_top_action_bar)
        stateView = binding.root.findViewById(R.id.id_custom_data_state)
        loadingView = binding.root.findViewById(R.id.id_loading_view)

        if (topActionBar != null) {
            initTopActionBar()
        }

        // Reload taps call reloadData, which by default only hides the state view; subclasses
        // override it to fetch again.
        stateView?.setOnReloadListener {
            reloadData()
        }

        LogUtil.v(TAG + " onCreateView()")
        return binding.root
    }

    /**
     * 给View设置点击事件
     */
    fun setClick(vararg views: View) {
        // With no views nothing happens and no listener is created.
        if (views.isNotEmpty()) {
            if (clickListener == null) {
                clickListener = View.OnClickListener { v -> onViewClick(v) }
            }
            for (view in views) {
                view.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * 初始化顶部标题栏
     */
    open fun initTopActionBar() {
        // Only view types 1, 2, 3 and 5 reach a hook; any other type is ignored.
        topActionBar?.setViewClickListener { viewType, view ->
            when (viewType) {
                1 -> leftClick()
                2 -> titleClick()
                3 -> right2Click()
                5 -> rightClick()
            }
        }
    }

    /**
     * 修改标题栏内容
     */
    fun setActionBarTitle(title: CharSequence) {
        topActionBar?.setTitle(title)
    }

    fun setActionBarTitle(title: Int) {
        topActionBar?.setTitle(title)
    }

    /**
     * 初始化是否有状态栏,是否状态栏白底，黑字
     */
    protected open fun initStatusBar() {
        statusBarBgView?.let {
            StatusBarUtil.setStatusBarBgViewHeight(it)
            // The colour passed in is read back from the view's current background.
            StatusBarUtil.setStatusBarBgColor(
                statusBarBgView,
                statusBarBgColor(),
                statusBarDarkFont()
            )
        }
    }

    @ColorInt
    fun statusBarBgColor(): Int {
        // Returns the colour only for a ColorDrawable background; any other background, or no
        // view, gives 0.
        statusBarBgView?.let {
            return if (it.background is ColorDrawable) {
                (it.background as ColorDrawable).color
            } else 0
        } ?: return 0
    }

    /**
     * Not open, so initStatusBar always passes false here.
     */
    fun statusBarDarkFont(): Boolean {
        return false
    }

    /**
     * 加载数据初始化
     */
    protected open fun onInit() {

    }

    /**
     * 同上
     */
    protected open fun onInit(savedInstanceState: Bundle?) {
    }

    /**
     * 读取参数列表
     */
    open fun readArguments() {
    }

    /**
     * 使用视图绑定创建View
     */
    protected abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * 显示解析数据错误或者无数据提示
     */
    open fun showError(e: Throwable) {
        // Converts any Throwable through BaseRepository.buildException, then uses the
        // CustomException overload.
        showError(BaseRepository.buildException(e))
    }

    open fun showError(e: CustomException) {
        // Both loading widgets are hidden before the state view is shown.
        hideLoading()
        hideLoadingView()
        stateView?.apply {
            // showEmpty passes 1003, which gives state 1; 1002 gives state 3; any other code gives
            // 2. Nothing is shown without a state view.
            when (e.code) {
                1002 -> setStateAndShow(3)
                1003 -> setStateAndShow(1)
                else -> {
                    setStateAndShow(2)
                }
            }
        }
    }

    /**
     * 显示无数据提示
     */
    open fun showEmpty() {
        showError(CustomException(getString(R.string.data_load_empty), 1003))
    }

    open fun hideErrorView() {
        stateView?.hide()
    }

    /**
     * 错误提示重新加载数据操作
     */
    protected open fun reloadData() {
        hideErrorView()
    }

    /**
     * 弹出loading提示框
     */
    fun showLoading() {
        // The dialog is built once and reused; requireContext throws if the fragment is not
        // attached.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder(requireContext()).build()
        }
        ContextUtil.safeShowDialog(loadingDialog, requireContext())
    }

    /**
     * 隐藏loading提示框
     */
    fun hideLoading() {
        // Also needs an attached context, and showError calls this, so showError must only run
        // while attached.
        ContextUtil.safeDismissDialog(loadingDialog, requireContext())
    }

    /**
     * 显示加载View
     */
    fun showLoadingView() {
        loadingView?.show()
    }

    /**
     * 隐藏加载View
     */
    fun hideLoadingView() {
        loadingView?.hide()
    }

    /**
     * 定义View点击事件
     */
    protected open fun onViewClick(view: View) {
    }

    /**
     * 标题栏左边图片点击事件
     */
    open fun leftClick() {

    }

    /**
     * 标题栏右边图片点击事件
     */
    open fun right2Click() {

    }

    /**
     * 标题栏右边文本点击事件
     */
    open fun rightClick() {

    }

    /**
     * 标题栏中间控件点击事件
     */
    open fun titleClick() {

    }

    fun toast(cs: CharSequence) {
        ToastUtil.showShort(requireContext(), cs)
    }

    fun toast(@StringRes id: Int) {
        ToastUtil.showShort(requireContext(), id)
    }

    /**
     * Created on first call; later calls return that same instance.
     */
    fun loadState(): LoadDataState {
        if (loadState == null) {
            loadState = LoadDataState()
        }
        return loadState!!
    }

    protected open fun isAlive(): Boolean {
        // True only while the binding exists and ContextUtil also reports this fragment alive.
        return _binding != null && ContextUtil.isAlive(this)
    }

    override fun onStart() {
        super.onStart()
        LogUtil.v(TAG + " onStart()")
    }

    override fun onResume() {
        super.onResume()
        // isShow stays true from onResume until onPause.
        isShow = true
        LogUtil.v(TAG + " onResume()")
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        LogUtil.v(TAG + " onPause()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means binding throws until onCreateView runs again.
        _binding = null
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // The launch goes ahead only when startActivitySelfCheck approves the intent; otherwise
        // nothing starts and no result comes back.
        if(startUtil.startActivitySelfCheck(intent)){
            super.startActivityForResult(intent, requestCode, options)
        }
    }
}
