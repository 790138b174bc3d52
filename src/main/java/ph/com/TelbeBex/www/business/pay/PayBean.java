/*
 * Holds payment parameters that can travel between components as a Parcelable. build converts them
 * into a WeChat SDK PayReq. The Parcel constructor restores fields in exactly the order that
 * writeToParcel writes them.
 */
package ph.com.TelbeBex.www.business.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayBean implements Parcelable {
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timestamp;
    public String sign;
    public String orderString;
    public String appId;//Note:wx:微信appid
    /**
     * Copies fields one by one, and a null or empty appId falls back to the fixed literal.
     * orderString is not copied into the request.
     */
    public static PayReq build(PayBean bean) {
        PayReq payReq = new PayReq();
        payReq.appId = TextUtils.isEmpty(bean.appId) ? "YOUR_WECHAT_APP_ID" : bean.appId;
        payReq.partnerId = bean.partnerId;
        payReq.prepayId = bean.prepayId;
        payReq.packageValue = bean.packageValue;
        payReq.nonceStr = bean.nonceStr;
        payReq.timeStamp = bean.timestamp;
        payReq.sign = bean.sign;
        return payReq;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, so this write order must match the read order in the Parcel
        // constructor. Any added field needs a matching write and read at the same position.
        dest.writeString(this.appId);
        dest.writeString(this.nonceStr);
        dest.writeString(this.packageValue);
        dest.writeString(this.partnerId);
        dest.writeString(this.prepayId);
        dest.writeString(this.sign);
        dest.writeString(this.timestamp);
        dest.writeString(this.orderString);
    }

    public PayBean() {
    }

    protected PayBean(Parcel in) {
        this.appId = in.readString();
        this.nonceStr = in.readString();
        this.packageValue = in.readString();
        this.partnerId = in.readString();
        this.prepayId = in.readString();
        this.sign = in.readString();
        this.timestamp = in.readString();
        this.orderString = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<PayBean> CREATOR = new Parcelable.Creator<PayBean>() {
        @Override
        public PayBean createFromParcel(Parcel source) {
            return new PayBean(source);
        }

        @Override
        public PayBean[] newArray(int size) {
            return new PayBean[size];
        }
    };
}
