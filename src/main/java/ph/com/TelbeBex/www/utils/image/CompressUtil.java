/*
 * Turns an image file into a JPEG file bounded by a CompressSize. It decodes only the bounds
 * first, picks a power-of-two sample size, decodes, scales the longest side down to maxSide and
 * rotates by the angle from ImageUtil in one matrix pass. It then lowers quality until maxBytes is
 * met and writes the bytes to dest.
 */
package ph.com.TelbeBex.www.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩:按最长边缩放、纠正拍照方向,再按质量压缩到限定大小以内(JPEG)
 */
public class CompressUtil {

    /**
     * 压缩规格
     */
    public enum CompressSize {
        /** 上传用:最长边1280px,不超过300KB */
        cSize(1280, 300 * 1024);

        final int maxSide;
        final int maxBytes;

        CompressSize(int maxSide, int maxBytes) {
            this.maxSide = maxSide;
            this.maxBytes = maxBytes;
        }
    }

    /**
     * @param src  原图
     * @param dest 压缩结果写入的文件
     */
    public static void compress(File src, File dest, CompressSize size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; a non-positive size
        // means the file could not be read as an image.
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("can not decode image: " + src);
        }
        int sample = 1;
        int side = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample while the sampled longest side would still be at least maxSide, so
        // the decoded image never falls below maxSide. Example: 4000px with maxSide 1280 gives
        // 2000 at sample 2 and 1000 at sample 4, so sample stays 2.
        while (side / (sample * 2) >= size.maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("can not decode image: " + src);
        }

        // 缩放到最长边以内并按Exif方向旋转
        Matrix matrix = new Matrix();
        // Capped at 1 so small images are never enlarged; in the example above, 1280/2000 = 0.64.
        float scale = Math.min(1f, size.maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        int angle = ImageUtil.getImageAngle(src.getAbsolutePath());
        if (angle != 0) {
            matrix.postRotate(angle);
        }
        if (scale < 1f || angle != 0) {
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object when nothing changes, and recycling it would
            // destroy the bitmap still in use.
            if (result != bitmap) {
                bitmap.recycle();
                bitmap = result;
            }
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Starts at 90 and steps down by 10; at 10 it stops even if the data is still larger than
        // maxBytes.
        while (bos.size() > size.maxBytes && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        bitmap.recycle();
        // dest is overwritten, and try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bos.writeTo(out);
        }
    }
}
