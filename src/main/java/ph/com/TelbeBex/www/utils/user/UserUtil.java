/*
 * Holds the logged-in user's token and UserBean in memory and mirrors them to an MMKV store. The
 * single instance reads both from storage once, in its constructor; after that the getters read
 * only the in-memory copies, while login, update and saveBean write memory and storage together.
 * update also posts a UserEvent on LiveEventBus, and deleteAll wipes the store.
 */
package ph.com.TelbeBex.www.utils.user;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import ph.com.TelbeBex.www.business.user.UserBean;
import ph.com.TelbeBex.www.business.user.UserEvent;
import ph.com.TelbeBex.www.utils.GsonUtil;
import ph.com.TelbeBex.www.utils.LogUtil;

/**
 * 登录用户信息(token、用户资料),保存在MMKV中
 */
public class UserUtil {

    /**
     * 外层类被加载时,内层类不被加载
     */
    public static UserUtil getInstance() {
        return Inner.innerUtil;
    }

    /**
     * Kotlin中以 UserUtil.instance 访问
     */
    public static final UserUtil instance = getInstance();

    /**
     * 一次加载,不在修改,不存在线程安全问题
     */
    private static class Inner {
        public static final UserUtil innerUtil = new UserUtil();
    }

    private MMKV mmkv;
    private final static String UserFile = "user_info";
    private final static String UserToken = "user_token";
    private final static String UserInfo = "user_bean";

    private String token;
    private UserBean bean;

    private UserUtil() {
        // A missing key yields null, so a store without a saved token starts logged out.
        token = getMMkv().decodeString(UserToken);
        String json = getMMkv().decodeString(UserInfo);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Stored JSON that fails to parse is logged and leaves bean null rather than
                // failing construction.
                bean = GsonUtil.stringToObject(json, UserBean.class);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    private MMKV getMMkv() {
        // Created on first use, which is the constructor's first read.
        if (this.mmkv == null) {
            this.mmkv = MMKV.mmkvWithID(UserFile);
        }
        return this.mmkv;
    }

    /**
     * 是否已登录(有token)
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * 未登录时为null
     */
    public String getToken() {
        return token;
    }

    /**
     * 当前用户信息,未登录时为null
     */
    public UserBean getBean() {
        return bean;
    }

    /**
     * 登录成功后保存用户信息和token
     */
    public void login(UserBean bean, String token) {
        this.token = token;
        // The token is written before the bean, and login saves the bean without posting the
        // update event.
        getMMkv().encode(UserToken, token);
        saveBean(bean);
    }

    /**
     * 更新用户信息,并通知 UpdateUserInfo
     */
    public void update(UserBean bean) {
        // 已退出登录时不再写入
        if (!isLogin()) return;
        saveBean(bean);
        // Posted only after memory and storage both hold the new bean, so a listener calling
        // getBean sees it.
        LiveEventBus.get(UserEvent.class).post(new UserEvent(UserEvent.UpdateUserInfo, bean));
    }

    private void saveBean(UserBean bean) {
        this.bean = bean;
        getMMkv().encode(UserInfo, GsonUtil.objectToString(bean));
    }

    public boolean hasPhone() {
        return bean != null && !TextUtils.isEmpty(bean.getUserPhone());
    }

    public boolean hasPayPwd() {
        return bean != null && bean.getOnPayPwd();
    }

    /**
     * 支付密码设置成功后更新本地状态
     */
    public void afterSetPayPwd() {
        if (bean != null) {
            // Sets the flag on the shared bean object itself before saving; with no token, update
            // returns early and only the in-memory flag changes.
            bean.setOnPayPwd(true);
            update(bean);
        }
    }

    /**
     * 未登录时为0
     */
    public long userId() {
        return bean == null ? 0 : bean.getId();
    }

    /**
     * 删除保存的用户信息(退出登录)
     *
     * @param clearMemory 是否同时清除内存中的token和用户信息
     */
    public static void deleteAll(boolean clearMemory) {
        UserUtil util = getInstance();
        // Clears every key in this MMKV store, token and user bean alike. With clearMemory false,
        // the in-memory token and bean remain, so isLogin and getBean keep their values until the
        // process restarts.
        util.getMMkv().clearAll();
        if (clearMemory) {
            util.token = null;
            util.bean = null;
        }
    }
}
