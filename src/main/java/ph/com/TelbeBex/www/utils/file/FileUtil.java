/*
 * Static file helpers that use the application context from FreshContext. They name and create
 * cache files, turn files into Uris for other apps, copy streams, delete recursively, open content
 * Uris, write bitmaps, and ask the media scanner to index a file. The methods share no state; each
 * works only on its arguments and the app's directories.
 */
package ph.com.TelbeBex.www.utils.file;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import ph.com.TelbeBex.www.FreshContext;
import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.provider.FileProviderUtil;

/**
 * 文件操作:缓存文件、复制、删除、保存图片
 */
public class FileUtil {

    /**
     * 应用内部文件目录
     */
    public static File getFilesDir() {
        return FreshContext.getContext().getFilesDir();
    }

    /**
     * 随机图片文件名(不含后缀)
     */
    public static String getRandomImageFileName() {
        // The name is the current epoch millis plus the first 8 hex characters of a random UUID,
        // as IMG_<millis>_<8 chars>. No extension is added.
        return "IMG_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * 在缓存目录创建一个新的空文件
     */
    public static File createCacheFile() throws IOException {
        File dir = FreshContext.getContext().getCacheDir();
        File file = new File(dir, getRandomImageFileName());
        // On a name collision createNewFile returns false and the existing file is returned as is.
        // An IOException propagates if the cache directory cannot be written.
        file.createNewFile();
        return file;
    }

    /**
     * 文件转为可分享给其它应用的Uri(安卓7以上用FileProvider)
     */
    public static Uri createUri(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, FileProviderUtil.getProvider(context), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 复制并关闭两个流
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        // A null input still closes the output before throwing, so the caller's stream is not left
        // open. Otherwise the finally block closes both streams, even when a read or write throws.
        if (in == null) {
            out.close();
            throw new FileNotFoundException("input stream is null");
        }
        try {
            // Copies in 8 KB chunks. read returns -1 at the end of the stream. Only len bytes are
            // written each pass, so a short last read of 100 out of 8192 writes 100 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * 删除文件或目录(含子文件)
     */
    public static void deleteDir(File file) {
        if (file == null || !file.exists()) return;
        // Deletes depth first, because File.delete fails on a non-empty directory. listFiles
        // returns null when the directory cannot be listed, and then only the final delete is
        // tried.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        file.delete();
    }

    public static InputStream readUri(ContentResolver resolver, Uri uri) {
        try {
            // Returns null instead of throwing when the Uri cannot be opened. Callers must check
            // for it; copyFile turns such a null into FileNotFoundException after closing its
            // output.
            return resolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            LogUtil.e(e);
            return null;
        }
    }

    /**
     * 保存Bitmap到文件
     *
     * @param isPng   true 存为PNG,false 存为JPEG
     * @param recycle 保存后是否回收bitmap
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, boolean isPng, boolean recycle) {
        boolean result = false;
        File parent = file.getParentFile();
        // Missing parent directories are created first so that FileOutputStream does not fail with
        // FileNotFoundException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG, since PNG is lossless. A false result from
            // compress becomes the return value. An IOException from opening or flushing leaves
            // the result false.
            result = bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e(e);
        } finally {
            // Recycling happens in finally, so with recycle true the bitmap cannot be used
            // afterwards, even if saving failed.
            if (recycle) {
                bitmap.recycle();
            }
        }
        return result;
    }

    /**
     * 通知媒体库扫描文件(相册可见)
     */
    public static void scanMediaFile(Context context, File file) {
        // The scan runs asynchronously with no MIME type and no callback, so the file may not be
        // indexed yet when this returns.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
