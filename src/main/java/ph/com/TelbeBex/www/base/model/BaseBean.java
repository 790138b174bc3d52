/*
 * Holds one server response envelope: status code, message text in two languages, payload and
 * server time. Transient fields carry local state, error and the originating request. Success and
 * token expiry are read only from code. getMessage picks the current-language text through
 * StringUtil and never returns null. copyMsg and setDataOnSuccessForNull let a result of one type
 * be rebuilt from another's status.
 */
package ph.com.TelbeBex.www.base.model;

import ph.com.TelbeBex.www.network.CustomException;
import ph.com.TelbeBex.www.utils.StringUtil;

/**
 * 网络请求结果的统一封装
 *
 * @param <T> 实体数据
 */
public class BaseBean<T> {

    /**
     * 请求成功
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * token失效
     */
    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * Only CODE_SUCCESS makes isSuccess true; every other value, token expiry included, counts as
     * failure.
     */
    private int code;

    private String msgZh;

    private String msgEn;

    private T data;

    /**
     * 服务器时间
     */
    private long stime;

    /**
     * 请求状态(本地使用，不参与解析)
     */
    private transient DataState dataState;

    /**
     * 请求异常(本地使用，不参与解析)
     */
    private transient CustomException error;

    /**
     * 请求参数，用于结果回调时区分请求(本地使用，不参与解析)
     */
    private transient Object request;

    /**
     * 创建一个成功的结果
     */
    public static <T> BaseBean<T> buildSuccess() {
        // Data and both message texts stay null; only code and state are set.
        BaseBean<T> bean = new BaseBean<>();
        bean.code = CODE_SUCCESS;
        bean.dataState = DataState.STATE_SUCCESS;
        return bean;
    }

    /**
     * 请求是否成功
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    /**
     * token是否失效
     */
    public boolean tokenInvalid() {
        return code == CODE_TOKEN_INVALID;
    }

    /**
     * 当前语言的提示信息
     */
    public String getMessage() {
        // The third language argument is null because this envelope carries only two message
        // texts. A null result becomes an empty string, so callers can display it directly.
        String message = StringUtil.INSTANCE.getLanText(msgZh, msgEn, null, true);
        return message == null ? "" : message;
    }

    /**
     * 复制另一个结果的状态和提示信息
     */
    public void copyMsg(BaseBean<?> bean) {
        // Copies status, messages, server time, state and error, but not data or request, so the
        // target keeps its own payload and request tag.
        code = bean.code;
        msgZh = bean.msgZh;
        msgEn = bean.msgEn;
        stime = bean.stime;
        dataState = bean.dataState;
        error = bean.error;
    }

    /**
     * 请求成功时设置数据(用于服务器不返回数据的接口)
     */
    public void setDataOnSuccessForNull(T data) {
        // On a failed code this does nothing, and data and state stay as they were.
        if (isSuccess()) {
            this.data = data;
            dataState = DataState.STATE_SUCCESS;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsgZh() {
        return msgZh;
    }

    public String getMsgEn() {
        return msgEn;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getStime() {
        return stime;
    }

    public DataState getDataState() {
        return dataState;
    }

    public void setDataState(DataState dataState) {
        this.dataState = dataState;
    }

    public CustomException getError() {
        return error;
    }

    public void setError(CustomException error) {
        this.error = error;
    }

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", msgZh='" + msgZh + "', msgEn='" + msgEn
                + "', stime=" + stime + ", dataState=" + dataState + ", data=" + data + "}";
    }
}
