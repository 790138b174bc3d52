/*
 * Base activity for view-binding screens. onCreate has the subclass inflate the binding and sets
 * it as content, then looks up four optional shared views by id. It wires the title-bar clicks and
 * the state view's reload, sets up the status bar, creates the add-to-cart helper and calls onInit
 * last. Subclasses customise behaviour by overriding the hook methods. showError, showEmpty and
 * reloadData share the loading dialog, the loading view and the state view, so an error always
 * clears both loading indicators before the error state is shown. Activity launches pass through a
 * check and are dropped when it fails.
 */
package ph.com.TelbeBex.www.base.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.base.LoadDataState;
import ph.com.TelbeBex.www.base.request.BaseRepository;
import ph.com.TelbeBex.www.network.CustomException;
import ph.com.TelbeBex.www.utils.ContextUtil;
import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.ToastUtil;
import ph.com.TelbeBex.www.utils.activity.StartActivityUtil;
import ph.com.TelbeBex.www.utils.common.AddCartUtil;
import ph.com.TelbeBex.www.utils.language.LanguageUtil;
import ph.com.TelbeBex.www.utils.window.StatusBarUtil;
import ph.com.TelbeBex.www.utils.window.WindowFullScreenUtil;
import ph.com.TelbeBex.www.view.common.CustomStateView;
import ph.com.TelbeBex.www.view.common.LoadingView;
import ph.com.TelbeBex.www.view.common.TopActionBar;
import ph.com.TelbeBex.www.view.dialog.LoadingDialog;

/**
 * Description: activity基类
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Uses the runtime subclass's simple name, so each screen logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 全部异常提示View
     */
    protected CustomStateView stateView;

    /**
     * loading图
     */
    protected LoadingView loadingView;

    /**
     * 加载数据对话框
     */
    protected LoadingDialog loadingDialog;

    /**
     * 顶部(标题栏)View
     */
    protected TopActionBar topActionBar;

    /**
     * 状态栏区域View(最顶部状态栏背景区域)
     */
    protected View statusBarBgView;

    /**
     * 当前加载状态
     */
    private LoadDataState loadState;

    /**
     * Stays null until onCreate has called createViewBinding.
     */
    private VB binding;
    /**
     * Created once on the first setClick call, and the same instance is shared by every view
     * passed in.
     */
    private View.OnClickListener clickListener;
    private final StartActivityUtil startUtil = new StartActivityUtil();
    private StatusBarUtil statusBarUtil;
    private WindowFullScreenUtil fullScreenUtil;

    /**
     * 加入购物车动画
     */
    private AddCartUtil addCartUtil;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced before super runs, so every resource lookup in this
        // activity goes through the context that LanguageUtil returns.
        super.attachBaseContext(LanguageUtil.getInstance().attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.v(TAG + " onCreate()");
        // The binding must be inflated and set as content first, because the findViewById lookups
        // below only see views that are already attached.
        binding = createViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each lookup returns null when the subclass layout lacks that id, which is why every use
        // of these views is null-checked.
        topActionBar = findViewById(R.id.id_top_action_bar);
        stateView = findViewById(R.id.id_custom_data_state);
        loadingView = findViewById(R.id.id_loading_view);
        statusBarBgView = findViewById(R.id.id_top_view);

        if (topActionBar != null) {
            initTopActionBar();
        }
        if (stateView != null) {
            stateView.setOnReloadListener(v -> reloadData());
        }
        // Runs after statusBarBgView is looked up, because the status bar setup reads that view's
        // background colour.
        initStatusBar();
        if (autoAddCartInit()) {
            addCartUtil = new AddCartUtil(this);
        }
        // Called last, so subclasses find the binding, the shared views and the status bar already
        // set up.
        onInit(savedInstanceState);
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * 使用视图绑定创建View
     */
    @NonNull
    protected abstract VB createViewBinding(@NonNull LayoutInflater inflater);

    /**
     * 加载数据初始化
     */
    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 给View设置点击事件
     */
    public void setClick(View... views) {
        if (clickListener == null) {
            // A method reference to onViewClick, so subclasses handle every registered view in a
            // single override.
            clickListener = this::onViewClick;
        }
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * 定义View点击事件
     */
    protected void onViewClick(@NonNull View view) {
    }

    /**
     * 初始化顶部标题栏
     */
    protected void initTopActionBar() {
        topActionBar.setViewClickListener((viewType, view) -> {
            // Maps the title bar's view types to hooks: 1 is left, 2 is title, 3 is right2 and 5
            // is right. Any other type, such as 4, is ignored.
            switch (viewType) {
                case 1:
                    leftClick();
                    break;
                case 2:
                    titleClick();
                    break;
                case 3:
                    right2Click();
                    break;
                case 5:
                    rightClick();
                    break;
            }
        });
    }

    /**
     * 修改标题栏内容
     */
    public void setActionBarTitle(CharSequence title) {
        if (topActionBar != null) {
            topActionBar.setTitle(title);
        }
    }

    public void setActionBarTitle(@StringRes int title) {
        if (topActionBar != null) {
            topActionBar.setTitle(title);
        }
    }

    /**
     * 标题栏左边图片点击事件，默认关闭页面
     */
    protected void leftClick() {
        // By default the left title-bar button behaves like the back key.
        onBackPressed();
    }

    protected void titleClick() {
    }

    protected void right2Click() {
    }

    protected void rightClick() {
    }

    /**
     * 是否全屏(不显示状态栏)
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 全屏时内容是否延伸到刘海区域
     */
    protected boolean fullFitsNotchScreen() {
        return false;
    }

    /**
     * 内容延伸到状态栏下(状态栏透明)
     */
    protected boolean statusBarOnlyFullscreen() {
        return false;
    }

    /**
     * 状态栏背景为color时，状态栏文字是否用深色
     */
    protected boolean statusBarDark(@ColorInt int color) {
        // Colour 0 means the status-bar view has no colour background, and it gets dark text.
        // Otherwise text is dark when luminance is above 0.5: white has luminance 1.0 and gets
        // dark text, while pure red is about 0.21 and gets light text.
        return color == 0 || ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        // Full-screen mode skips all status-bar colouring.
        if (isFullScreen()) {
            requestFullScreen();
            return;
        }
        int color = statusBarBgColor();
        // With a status-bar background view, or in status-bar-only full screen, the bar is made
        // transparent and the view is sized to cover it. Without either, the bar is forced to
        // white, so the text turns dark.
        if (statusBarOnlyFullscreen() || statusBarBgView != null) {
            getStatusBarUtil().transparent();
            if (statusBarBgView != null) {
                StatusBarUtil.setStatusBarBgViewHeight(statusBarBgView);
            }
        } else {
            color = Color.WHITE;
            getStatusBarUtil().setColor(color);
        }
        // Text darkness follows the colour chosen above. In the transparent branch that is the
        // background view's colour, or 0 when there is none.
        getStatusBarUtil().changeDark(statusBarDark(color));
    }

    @ColorInt
    public int statusBarBgColor() {
        // Returns 0 when there is no background view or its background is not a plain colour.
        if (statusBarBgView != null && statusBarBgView.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) statusBarBgView.getBackground()).getColor();
        }
        return 0;
    }

    public StatusBarUtil getStatusBarUtil() {
        // Created lazily on first use and then reused for all status-bar changes.
        if (statusBarUtil == null) {
            statusBarUtil = new StatusBarUtil(this);
        }
        return statusBarUtil;
    }

    /**
     * 全屏(网页视频全屏等)
     */
    public void requestFullScreen() {
        if (fullScreenUtil == null) {
            // Built once, so fullFitsNotchScreen is only read on the first full-screen request.
            fullScreenUtil = new WindowFullScreenUtil.Builder(this)
                    .fitsNotch(fullFitsNotchScreen())
                    .build();
        }
        fullScreenUtil.fullScreen();
    }

    public void clearFullScreen() {
        // Does nothing if full screen was never requested.
        if (fullScreenUtil != null) {
            fullScreenUtil.clearFullScreen();
        }
    }

    /**
     * 是否初始化默认的加入购物车动画
     */
    protected boolean autoAddCartInit() {
        return true;
    }

    public AddCartUtil getAddCartUtil() {
        return addCartUtil;
    }

    public void setAddCartUtil(AddCartUtil addCartUtil) {
        this.addCartUtil = addCartUtil;
    }

    /**
     * 显示解析数据错误或者无数据提示
     */
    public void showError(Throwable e) {
        // Converts any throwable to a CustomException through BaseRepository, so both overloads
        // end in the same state handling.
        showError(BaseRepository.Companion.buildException(e));
    }

    public void showError(CustomException e) {
        // Both loading indicators are hidden even when the layout has no state view.
        hideLoading();
        hideLoadingView();
        if (stateView != null) {
            // Code 1002 shows state 3 and code 1003 shows state 1; every other code shows state 2.
            // showEmpty passes 1003, so an empty list shows state 1.
            switch (e.getCode()) {
                case 1002:
                    stateView.setStateAndShow(3);
                    break;
                case 1003:
                    stateView.setStateAndShow(1);
                    break;
                default:
                    stateView.setStateAndShow(2);
            }
        }
    }

    /**
     * 显示无数据提示
     */
    public void showEmpty() {
        showError(new CustomException(getString(R.string.data_load_empty), 1003));
    }

    public void hideErrorView() {
        if (stateView != null) {
            stateView.hide();
        }
    }

    /**
     * 错误提示重新加载数据操作
     */
    protected void reloadData() {
        // The base version only hides the error view. Overrides call super and then start their
        // own request.
        hideErrorView();
    }

    /**
     * 弹出loading提示框
     */
    public void showLoading() {
        // The dialog is built on the first call and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
        }
        ContextUtil.safeShowDialog(loadingDialog, this);
    }

    /**
     * 隐藏loading提示框
     */
    public void hideLoading() {
        ContextUtil.safeDismissDialog(loadingDialog, this);
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    public void toast(CharSequence cs) {
        ToastUtil.showShort(this, cs);
    }

    public void toast(@StringRes int id) {
        ToastUtil.showShort(this, id);
    }

    public LoadDataState loadState() {
        // Created lazily and kept for the activity's lifetime, so load-state flags persist across
        // reloads.
        if (loadState == null) {
            loadState = new LoadDataState();
        }
        return loadState;
    }

    public boolean isAlive() {
        return ContextUtil.isAlive(this);
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity overloads route through this method, so any launch that fails the
        // self-check is silently dropped.
        if (startUtil.startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window is destroyed.
        hideLoading();
        super.onDestroy();
    }
}
