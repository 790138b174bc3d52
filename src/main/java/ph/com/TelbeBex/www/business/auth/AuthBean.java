/*
 * Carries the result of a third-party login (platform, openId, unionId, avatar URL, nickname and
 * sex) as a Parcelable, so it can travel in an Intent extra. The Parcel constructor and
 * writeToParcel are a pair: they must read and write the same fields in the same order, five
 * strings then one int. CREATOR lets Android rebuild the object through that constructor.
 */
package ph.com.TelbeBex.www.business.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方授权结果(微信、facebook)
 */
public class AuthBean implements Parcelable {
    /**
     * 授权平台 wechat、facebook
     */
    public String platform;
    public String openId;
    public String unionId;
    /**
     * 头像
     */
    public String headImgUrl;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 性别 0:未知 1:男 2:女
     */
    public int sex;

    public AuthBean(String platform, String openId, String unionId, String headImgUrl,
                    String nickname, int sex) {
        this.platform = platform;
        this.openId = openId;
        this.unionId = unionId;
        this.headImgUrl = headImgUrl;
        this.nickname = nickname;
        this.sex = sex;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field in one place
     * but not the other shifts every later value.
     */
    protected AuthBean(Parcel in) {
        this.platform = in.readString();
        this.openId = in.readString();
        this.unionId = in.readString();
        this.headImgUrl = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platform);
        dest.writeString(this.openId);
        dest.writeString(this.unionId);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
    }

    public static final Creator<AuthBean> CREATOR = new Creator<AuthBean>() {
        @Override
        public AuthBean createFromParcel(Parcel source) {
            return new AuthBean(source);
        }

        @Override
        public AuthBean[] newArray(int size) {
            return new AuthBean[size];
        }
    };
}
