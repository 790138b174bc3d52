/*
 * Builds WeChat SDK send requests. shareWeb wraps a ShareInfo's URL, title and description in a
 * webpage message, and shareMini wraps its mini-program path in a mini-program message. Both
 * attach the caller's thumbnail bytes and a fresh transaction id from buildTransaction.
 */
package ph.com.TelbeBex.www.business.share.platform;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.UUID;

import ph.com.TelbeBex.www.business.share.ShareInfo;

public class WxShareUtil {

    public static SendMessageToWX.Req shareWeb(String scene, ShareInfo info, byte[] thumb){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = info.getTitle();
        msg.description = info.getDesc();
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        req.message = msg;
        // Only "wechat_circle" (timeline) and "wechat" (chat session) set a scene; any other
        // string leaves the request's default. A null scene throws NullPointerException from the
        // string switch.
        switch (scene) {
            case "wechat_circle":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case "wechat":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }
        return req;
    }

    public static String buildTransaction(){
        // A random UUID gives each request its own transaction string.
        return UUID.randomUUID().toString();
    }

    public static SendMessageToWX.Req shareMini(ShareInfo info, byte[] thumb){
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = "https://www.fruitstore.example/app/download.html";
        program.userName = "YOUR_MINI_PROGRAM_ID";
        program.path = info.getMiniUrl();
        program.miniprogramType = 0;
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = info.getTitle();
        msg.description = info.getDesc();
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction();
        // Mini-program shares always go to a chat session, since there is no scene parameter.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        return req;
    }
}
