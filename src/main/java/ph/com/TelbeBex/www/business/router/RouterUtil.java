/*
 * Turns a link URI into an Intent for one of the app's screens, or null when the link can't be
 * used. The URI's query parameters are read and matched in buildBusinessIntent: "itemType" picks
 * the screen, and "data" carries a URL or a numeric id. For some item types the user must be
 * logged in. If they aren't, a login Intent is returned instead, and a LoginResult registered with
 * GlobalUtil holds the real target. isMainIntent tells whether an Intent explicitly names
 * MainActivity.
 */
package ph.com.TelbeBex.www.business.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.util.Consumer;

import java.util.HashMap;

import ph.com.TelbeBex.www.business.category.now.CategoryNowActivity;
import ph.com.TelbeBex.www.business.category.reserve.ReserveActivity;
import ph.com.TelbeBex.www.business.category.second.CategorySecondActivity;
import ph.com.TelbeBex.www.business.category.vitamin.VitaminActivity;
import ph.com.TelbeBex.www.business.coupon.CouponsActivity;
import ph.com.TelbeBex.www.business.express.ExpressActivity;
import ph.com.TelbeBex.www.business.global.GlobalUtil;
import ph.com.TelbeBex.www.business.goods.GoodsDetailActivity;
import ph.com.TelbeBex.www.business.login.LoginActivity;
import ph.com.TelbeBex.www.business.main.MainActivity;
import ph.com.TelbeBex.www.business.module.group.GroupHallActivity;
import ph.com.TelbeBex.www.business.module.group.GroupPurchasingActivity;
import ph.com.TelbeBex.www.business.order.detail.OrderDetailActivity;
import ph.com.TelbeBex.www.business.order.submit.SubmitOrderActivity;
import ph.com.TelbeBex.www.business.recharge.RechargeActivity;
import ph.com.TelbeBex.www.business.webview.WebViewActivity;
import ph.com.TelbeBex.www.network.UrlHelper;
import ph.com.TelbeBex.www.utils.MathUtil;
import ph.com.TelbeBex.www.utils.StringUtil;
import ph.com.TelbeBex.www.utils.user.UserUtil;

public class RouterUtil {

    public static Intent startIntent;

    /**
     * Login listener that keeps the caller's context and the target intent, so navigation can
     * continue after login.
     */
    private static class LoginResult implements Consumer<Boolean>{
        private final Context context;
        private final Intent intent;
        public LoginResult(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }
        @Override
        public void accept(Boolean result) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns null when itemType is 0, when required data is empty, or when no case builds an
     * intent. For example, itemType=55 with any data matches no case, is not a login type, and
     * returns null.
     */
    public static Intent buildBusinessIntent(Context context, Uri uri){
        HashMap<String, String> params = StringUtil.getUriParams(uri);

        int itemType = MathUtil.parseInt(params.get("itemType"));
        // An itemType of 0 means there is no usable route.
        if(itemType == 0)return null;

        String data = params.get("data");
        // These types put data into an id or extra, so empty data ends the method here. Type 10
        // checks its own data, and types 11, 40, 50, 80, 100 and 122 never read it.
        if(TextUtils.isEmpty(data) && (itemType == 20 || itemType == 30 || itemType == 60 || itemType == 70
                || itemType == 90 || itemType == 120 || itemType == 121))return null;

        //需要登录的来源
        boolean login = itemType == 40 || itemType == 80 || itemType == 90 || itemType == 100;

        Intent intent = null;

        switch (itemType){
            case 10://网页跳转
                // Only a network URL that UrlHelper.isShopUrl accepts opens the web view. Any
                // other value leaves intent null.
                if(!TextUtils.isEmpty(data) && URLUtil.isNetworkUrl(data) && UrlHelper.isShopUrl(data)){
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("extra_url", data);
                }
                break;
            case 11://客服跳转
                // The customer service URL comes from GlobalUtil, not from the link. An empty
                // result gives no intent.
                String url = GlobalUtil.buildServiceUrl();
                if(!TextUtils.isEmpty(url)){
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("extra_url", url);
                }
                break;
            case 20://商品详情跳转
                intent = new Intent(context, GoodsDetailActivity.class);
                // Example: itemType=20 and data="123" give GoodsDetailActivity with extra_id set
                // to MathUtil.parseLong("123").
                intent.putExtra("extra_id", MathUtil.parseLong(data));
                break;
            case 30://二级分类
                intent = new Intent(context, CategorySecondActivity.class);
                intent.putExtra("extra_id", MathUtil.parseLong(data        ));
                break;
            case 70://即时分类
                intent = new Intent(context, CategoryNowActivity.class);
                intent.putExtra("extra_id", MathUtil.parseLong(data));
                break;
            case 60://预约分类
                intent = new Intent(context, ReserveActivity.class);
                intent.putExtra("extra_id", MathUtil.parseLong(data));
                break;
            case 80://快递，需要登录
                intent = new Intent(context, ExpressActivity.class);
                break;
            case 50://维生素页面
                intent = new Intent(context, VitaminActivity.class);
                break;
            case 40://充值界面，需要登录
                intent = new Intent(context, RechargeActivity.class);
                break;
            case 90://需要登录，跳转订单详情
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("extra_id", MathUtil.parseLong(data));
                break;
            case 100://卡券中心，需要登录
                intent = new Intent(context, CouponsActivity.class);
                break;
            case 120://单独拼团页面
                intent = new Intent(context, GroupPurchasingActivity.class);
                intent.putExtra("extra_id", MathUtil.parseLong(data));
                break;
            case 121://拼团下单
                intent = new Intent(context, SubmitOrderActivity.class);
                // The fixed extra_type value 40 tells SubmitOrderActivity which kind of order this
                // is, and the id goes in extra_id1 rather than extra_id.
                intent.putExtra("extra_type", 40);
                intent.putExtra("extra_id1", MathUtil.parseLong(data));
                break;
            case 122://拼团大厅
                intent = new Intent(context, GroupHallActivity.class);
                break;
        }
        // Each login type (40, 80, 90, 100) has a case that always sets intent. So the listener
        // below never holds a null target.
        if(login) {
            if (!UserUtil.getInstance().isLogin()) {
                Intent loginIntent = new Intent(context, LoginActivity.class);
                loginIntent.putExtra("extra_boolean", true);
                // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already on the stack instead of
                // stacking a second one.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Registering the listener before returning lets the target intent start once
                // login reports back.
                GlobalUtil.Companion.getInstance().setLoginListener(new LoginResult(context, intent));
                return loginIntent;
            }
        }
        return intent;
    }

    /**
     * Only explicit intents can match. An intent with no component, such as an implicit one,
     * returns false.
     */
    public static boolean isMainIntent(Intent intent){
        if(intent == null)return false;
        if(intent.getComponent() == null)return false;
        return MainActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
