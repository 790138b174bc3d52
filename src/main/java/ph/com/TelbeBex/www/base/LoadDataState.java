/*
 * A small state machine for one page's data load. startLoad, loadSuccess and loadFailed each set
 * one of four int states, and the query methods read that state. Through canLoad, callers start a
 * load only before the first attempt or after a failure.
 */
package ph.com.TelbeBex.www.base;

/**
 * 页面数据的加载状态
 */
public class LoadDataState {

    /**
     * 未加载
     */
    private static final int STATE_NONE = 0;

    /**
     * 加载中
     */
    private static final int STATE_LOADING = 1;

    /**
     * 加载成功
     */
    private static final int STATE_SUCCESS = 2;

    /**
     * 加载失败
     */
    private static final int STATE_FAILED = 3;

    /**
     * Starts as none, so canLoad is true for a freshly created page and false while loading or
     * after success.
     */
    private int state = STATE_NONE;

    /**
     * 开始加载
     */
    public void startLoad() {
        state = STATE_LOADING;
    }

    /**
     * 加载成功
     */
    public void loadSuccess() {
        state = STATE_SUCCESS;
    }

    /**
     * 加载失败
     */
    public void loadFailed() {
        state = STATE_FAILED;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isSuccess() {
        return state == STATE_SUCCESS;
    }

    /**
     * 还未加载或加载失败时可以(重新)加载
     */
    public boolean canLoad() {
        return state == STATE_NONE || state == STATE_FAILED;
    }
}
