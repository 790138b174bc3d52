/*
 * Builds the JPEG thumbnail bytes for a WeChat share. shareWechatByte picks a source bitmap (the
 * given one, then a logo resource from ShareInfo, then the app icon), centerCrop scales it onto a
 * fixed-size white canvas, and compressJpeg lowers JPEG quality until the size limit is met. The
 * mini-program platform gets a 500x400 cover limited to 128KB; any other platform value gets a
 * 150x150 square limited to 32KB.
 */
package ph.com.TelbeBex.www.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

import ph.com.TelbeBex.www.business.share.ShareInfo;

/**
 * Bitmap处理
 */
public class BitmapUtil {

    /** 微信网页分享缩略图:正方形,不超过32KB */
    private final static int WEB_SIZE = 150;
    private final static int WEB_MAX_BYTES = 32 * 1024;
    /** 微信小程序分享封面:5:4,不超过128KB */
    private final static int MINI_WIDTH = 500;
    private final static int MINI_HEIGHT = 400;
    private final static int MINI_MAX_BYTES = 128 * 1024;

    /**
     * 生成微信分享的缩略图数据
     *
     * @param bitmap   分享图片,为空时使用分享信息中的默认图,再没有则用应用图标
     * @param platform wechat/wechat_circle/wechat_mini
     */
    public static byte[] shareWechatByte(Bitmap bitmap, ShareInfo info, String platform, Context context) {
        boolean isMini = "wechat_mini".equals(platform);
        Bitmap source = bitmap;
        if (source == null) {
            // The mini-program logo is used only for wechat_mini with a non-zero id, otherwise the
            // default logo; an id of 0 means no logo, so decoding is skipped.
            int logo = isMini && info.getMiniLogo() != 0 ? info.getMiniLogo() : info.getDefaultLogo();
            if (logo != 0) {
                source = BitmapFactory.decodeResource(context.getResources(), logo);
            }
        }
        // Reached when no bitmap was given and either no logo id was set or decodeResource
        // returned null.
        if (source == null) {
            source = drawableToBitmap(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        }
        Bitmap thumb = isMini
                ? centerCrop(source, MINI_WIDTH, MINI_HEIGHT)
                : centerCrop(source, WEB_SIZE, WEB_SIZE);
        byte[] bytes = compressJpeg(thumb, isMini ? MINI_MAX_BYTES : WEB_MAX_BYTES);
        // The cropped copy is recycled here; the returned bytes no longer depend on it.
        thumb.recycle();
        return bytes;
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // receiving a zero or negative size.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 居中裁剪缩放到指定宽高,白色背景(JPEG无透明)
     */
    private static Bitmap centerCrop(Bitmap source, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // The larger factor makes the source cover the whole target, and the overflow is cut
        // evenly from both sides. Example: 300x200 into 150x150 gives max(0.5, 0.75) = 0.75, drawn
        // at 225x150 and shifted left by 37.5px, so 37.5px is cropped from each side.
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return result;
    }

    /**
     * 按质量压缩为JPEG,直到不超过maxBytes
     */
    private static byte[] compressJpeg(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Steps down by 10 from 100; at quality 10 the loop stops and returns that result even if
        // it is still above maxBytes.
        while (bos.size() > maxBytes && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        return bos.toByteArray();
    }
}
