/*
 * Reads an image's pixel width and height from a file path, an asset, an app resource, a content
 * URI or a caller's stream without decoding the pixels, and maps EXIF orientation tags to degrees.
 * The public getImageWH methods pick an ImageWH subclass by source and call its get. get first
 * decodes only the bounds through BitmapFactory. When that yields no size, or orientation is
 * requested, it asks decodeWHAnOrientation for EXIF or MediaStore dimensions and a rotation, and a
 * rotation of 90 or 270 swaps the pair. Each subclass opens its source lazily and closes what it
 * holds in release, which get runs in a finally block.
 */
package ph.com.TelbeBex.www.utils.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.MathUtil;

public class ImageUtil {
    private final static String FILE_PREFIX = "file://";
    private final static String ASSET_PREFIX = FILE_PREFIX + "/android_asset/";
    private final static String RESOURCE_PREFIX = "android.resource://";
    /**
     * Rotations in degrees returned by the orientation helpers; only 90 and 270 make checkSwitchWH
     * swap width and height.
     */
    public final static int ORIENTATION_0 = 0;
    public final static int ORIENTATION_90 = 90;
    public final static int ORIENTATION_180 = 180;
    public final static int ORIENTATION_270 = 270;

    /**
     * 获取图片的宽度和高度
     */
    public static int[] getImageWH(String path) {
        return getImageWH(path, false);
    }

    /**
     * Decodes bounds from a plain file path; with checkOrientation the file's EXIF orientation is
     * also read, and a 90 or 270 rotation swaps the result.
     */
    public static int[] getImageWH(String path, boolean checkOrientation) {
        FileImageWH imageWH = new FileImageWH(path, checkOrientation);
        return imageWH.get();
    }

    /**
     * 获取图片的宽度和高度
     */
    public static int[] getImageWH(Context context, Uri uri) {
        return getImageWH(context, uri, false);
    }

    /**
     * Returns {0, 0} for a null uri, an unknown resource package or an unresolved resource id, and
     * otherwise whatever the chosen ImageWH reports.
     */
    public static int[] getImageWH(Context context, Uri uri, boolean checkOrientation) {
        if (uri != null) {
            String str = uri.toString();
            ImageWH imageWH;
            // The authority of an android.resource URI is the owning package; resources of another
            // package are loaded through PackageManager.
            if (str.startsWith(RESOURCE_PREFIX)) {
                String packageName = uri.getAuthority();
                Resources res;
                if (context.getPackageName().equals(packageName)) {
                    res = context.getResources();
                } else {
                    PackageManager pm = context.getPackageManager();
                    try {
                        res = pm.getResourcesForApplication(packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        return new int[]{0, 0};
                    }
                }
                int id = 0;
                List<String> paths = uri.getPathSegments();
                int size = paths.size();
                if (size == 2 && paths.get(0).equals("drawable")) {// 赋值第一种形式：resourced/drawable/<resource_name>
                    String name = paths.get(1);
                    id = res.getIdentifier(name, "drawable", packageName);
                } else if (size == 1 && TextUtils.isDigitsOnly(paths.get(0))) {// 赋值第二种形式：resourced/<resource_ID>
                    id = MathUtil.parseInt(paths.get(0));
                }
                if (id == 0) {
                    return new int[]{0, 0};
                }
                imageWH = new ResImageWH(id, res, checkOrientation);
            } else if (str.startsWith(ASSET_PREFIX)) {
                imageWH = new AssetsImageWH(context, str.substring(ASSET_PREFIX.length()), checkOrientation);
            } else if (str.startsWith(FILE_PREFIX)) {
                imageWH = new FileImageWH(str.substring(FILE_PREFIX.length()), checkOrientation);
            } else {
                imageWH = new ContentImageWH(context, uri, checkOrientation);
            }
            return imageWH.get();
        } else {
            return new int[]{0, 0};
        }
    }

    /**
     * 图片方向
     * @param exif 图片 Exif 信息
     * @return 0=ORIENTATION_0 | 90=ORIENTATION_90 |180=ORIENTATION_180 |270=ORIENTATION_270
     */
    public static int getImageOrientation(ExifInterface exif) {
        // A null exif, or any tag value other than the three plain rotations, including the
        // mirrored variants, yields 0.
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return ORIENTATION_180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return ORIENTATION_90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return ORIENTATION_270;
            }
        }
        return ORIENTATION_0;
    }

    /**
     * 根据图片获取图片方向
     * @param file 图片路径
     * @return 0=ORIENTATION_0 | 90=ORIENTATION_90 |180=ORIENTATION_180 |270=ORIENTATION_270
     */
    public static int getImageAngle(String file) {
        // Same mapping as getImageOrientation but reads EXIF from a path; an unreadable file is
        // logged and reported as 0.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(file);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            LogUtil.e(e);
        }
        return degree;
    }

    /**
     * Measures a stream supplied by the caller. The stream is stored as the ExifImageWH stream, so
     * the inherited release closes it when get finishes.
     */
    public static class InputStreamWH extends ExifImageWH {
        public InputStreamWH(InputStream inputStream, boolean checkOrientation) {
            super(checkOrientation);
            this.inputStream = inputStream;
        }

        @Override
        protected void decodeWH(BitmapFactory.Options options) throws Exception {
            BitmapFactory.decodeStream(this.getInputStream(), null, options);
        }

        @Override
        protected boolean getExifByInputStream() {
            return true;
        }
    }

    public static class AssetsImageWH extends ExifImageWH {
        private String assetsPath;
        private Context context;

        protected AssetsImageWH(Context context, String assetsPath) {
            this(context, assetsPath, false);
        }

        protected AssetsImageWH(Context context, String assetsPath, boolean checkOrientation) {
            super(checkOrientation);
            this.assetsPath = assetsPath;
            this.context = context;
        }

        @Override
        protected void decodeWH(BitmapFactory.Options options) throws IOException {
            // Bounds come from a separate stream closed right here, so the stream opened later in
            // getInputStream for EXIF starts at the beginning of the asset.
            try (InputStream in = context.getAssets().open(assetsPath)) {
                BitmapFactory.decodeStream(in, null, options);
            }
        }

        @Override
        protected InputStream getInputStream() throws IOException {
            // Opened on the first EXIF request and kept in the field so the inherited release
            // closes it.
            if (inputStream == null) {
                inputStream = context.getAssets().open(assetsPath);
            }
            return inputStream;
        }

        @Override
        protected boolean getExifByInputStream() {
            return true;
        }
    }

    public static class ResImageWH extends ExifImageWH {
        private int resId;
        private Resources resources;

        protected ResImageWH(int resId, Resources resources) {
            this(resId, resources, false);
        }

        protected ResImageWH(int resId, Resources resources, boolean checkOrientation) {
            super(checkOrientation);
            this.resId = resId;
            this.resources = resources;
        }

        @Override
        protected void decodeWH(BitmapFactory.Options options) {
            BitmapFactory.decodeResource(resources, resId, options);
        }

        @Override
        protected InputStream getInputStream() {
            if (inputStream == null) {
                // The raw resource stream feeds ExifInterface and is kept in inputStream so the
                // inherited release closes it.
                inputStream = resources.openRawResource(resId);
            }
            return inputStream;
        }

        @Override
        protected boolean getExifByInputStream() {
            return true;
        }
    }

    public static class FileImageWH extends ExifImageWH {
        private String filePath;

        protected FileImageWH(String filePath) {
            this(filePath, false);
        }

        protected FileImageWH(String filePath, boolean checkOrientation) {
            super(checkOrientation);
            this.filePath = filePath;

        }

        @Override
        protected void decodeWH(BitmapFactory.Options options) {
            BitmapFactory.decodeFile(filePath, options);
        }

        /**
         * Reads EXIF from the path directly, so no stream is opened and the inherited release has
         * nothing to close.
         */
        @Override
        protected ExifInterface getExifInterface() throws Exception {
            return new ExifInterface(filePath);
        }
    }

    public static class ContentImageWH extends ExifImageWH {
        private Context context;
        private Uri uri;
        /**
         * Opened lazily by getFileDescriptor and shared by bounds decoding and the EXIF stream, so
         * the content is opened once per instance.
         */
        private ParcelFileDescriptor descriptor;

        protected ContentImageWH(Context context, Uri uri) {
            this(context, uri, false);
        }

        protected ContentImageWH(Context context, String uri) {
            this(context, uri, false);
        }

        protected ContentImageWH(Context context, Uri uri, boolean checkOrientation) {
            super(checkOrientation);
            this.context = context;
            this.uri = uri;

        }

        protected ContentImageWH(Context context, String uri, boolean checkOrientation) {
            super(checkOrientation);
            this.context = context;
            this.uri = Uri.parse(uri);
        }

        @Override
        protected void decodeWH(BitmapFactory.Options options) throws Exception {
            BitmapFactory.decodeFileDescriptor(getFileDescriptor().getFileDescriptor(), null, options);
        }

        @Override
        public InputStream getInputStream() throws Exception {
            if (inputStream == null) {
                inputStream = new FileInputStream(getFileDescriptor().getFileDescriptor());
            }
            return inputStream;
        }

        @Override
        protected void release() {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        /**
         * Opens the uri read-only on first use. An open failure throws out of decodeWH before any
         * size is stored, so get logs it and returns {0, 0}.
         */
        protected ParcelFileDescriptor getFileDescriptor() throws Exception {
            if (descriptor == null) {
                descriptor = context.getContentResolver().openFileDescriptor(this.uri, "r");
            }
            return descriptor;
        }

        @Override
        protected boolean getExifByInputStream() {
            return true;
        }
    }

    /**
     * Takes size and rotation from the MediaStore WIDTH, HEIGHT and ORIENTATION columns instead of
     * EXIF; subclasses still supply decodeWH for the bounds pass.
     */
    public static abstract class ContentResolverImageWH extends ImageWH {
        private Context context;
        private String uri;

        public ContentResolverImageWH(Context context, String uri, boolean checkOrientation) {
            super(checkOrientation);
            this.context = context;
            this.uri = uri;
        }

        @Override
        protected int decodeWHAnOrientation(int[] imageWH) throws Exception {
            Cursor cursor = null;
            try {
                final String[] IMAGE_PROJECTION = {
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Images.Media.ORIENTATION
                };
                cursor = context.getContentResolver().query(Uri.parse(uri), IMAGE_PROJECTION, null, null, null);
                // Only the first row is read. A null cursor, an empty result, or an orientation
                // other than 0, 90, 180 or 270 falls through to the base method, which reports
                // rotation 0.
                if (cursor != null && cursor.moveToFirst()) {
                    resetWH(imageWH, new int[] {
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))});
                    int orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
                    if (orientation == 0 || orientation == 90 || orientation == 180 || orientation == 270) {
                        return orientation;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return super.decodeWHAnOrientation(imageWH);
        }

    }

    /**
     * Adds EXIF as the second source of size and rotation. Subclasses either return true from
     * getExifByInputStream to read from getInputStream, or override getExifInterface outright.
     */
    public static abstract class ExifImageWH extends ImageWH {
        protected InputStream inputStream;

        public ExifImageWH(boolean checkOrientation) {
            super(checkOrientation);
        }

        protected ExifInterface getExifInterface() throws Exception {
            if (getExifByInputStream()) {
                // Needs a non-null stream from getInputStream; the base version returns the field,
                // which for InputStreamWH is the caller's stream.
                return new ExifInterface(getInputStream());
            }
            return null;
        }

        @Override
        protected int decodeWHAnOrientation(final int[] imageWH) throws Exception {
            ExifInterface exif = getExifInterface();
            if (exif != null) {
                // Missing EXIF width or length default to 0, which resetWH ignores, so the
                // BitmapFactory size is kept.
                resetWH(imageWH, new int[] {exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0), exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)});
                return getImageOrientation(exif);
            }
            // With no EXIF source the base method leaves the size untouched and reports no
            // rotation.
            return super.decodeWHAnOrientation(imageWH);
        }

        protected InputStream getInputStream() throws Exception {
            return inputStream;
        }

        protected boolean getExifByInputStream() {
            return false;
        }

        @Override
        protected void release() {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * One measurement runs in a fixed order: decodeWH, then optionally decodeWHAnOrientation, then
     * release. The options object is created once per instance.
     */
    public static abstract class ImageWH {
        private BitmapFactory.Options options = new BitmapFactory.Options();
        private boolean checkOrientation;

        protected ImageWH(boolean checkOrientation) {
            // Bounds-only decoding makes BitmapFactory fill outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            this.checkOrientation = checkOrientation;
        }

        protected void resetWH(int[] wh, int[] imageWh) {
            // Overwrites wh only when both new values are positive and each differs from the
            // current one. {0, 0} with {4000, 3000} becomes {4000, 3000}, while {4000, 3000} with
            // {4000, 2000} is kept because the widths match.
            if (imageWh[0] > 0 && imageWh[1] > 0 && imageWh[0] != wh[0] && imageWh[1] != wh[1]) {
                wh[0] = imageWh[0];
                wh[1] = imageWh[1];
            }
        }

        /**
         * Default for sources without metadata: the size is left as is and the rotation is 0.
         */
        protected int decodeWHAnOrientation(final int[] wh) throws Exception {
            return 0;
        }

        protected abstract void decodeWH(BitmapFactory.Options options) throws Exception;

        public int[] get() {
            int[] wh = new int[]{0, 0};
            try {
                decodeWH(options);
                wh[0] = options.outWidth;
                wh[1] = options.outHeight;
                // The second pass runs when bounds decoding gave no positive size or orientation
                // was requested. Any returned rotation is then applied, so EXIF 4000x3000 with
                // ORIENTATION_ROTATE_90 yields {3000, 4000}.
                if (wh[0] <= 0 || wh[1] <= 0 || checkOrientation) {
                    if (checkSwitchWH(decodeWHAnOrientation(wh))) {
                        int tmp = wh[0];
                        wh[0] = wh[1];
                        wh[1] = tmp;
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged and the array is returned as filled so far, which is {0,
                // 0} when decodeWH itself failed.
                LogUtil.e("getImageWH error:" + e.getMessage());
            } finally {
                release();
            }
            return wh;
        }

        protected void release() {
        }

        /**
         * orientation 是否切换宽高
         */
        protected boolean checkSwitchWH(int orientation) {
            return orientation == ORIENTATION_90 || orientation == ORIENTATION_270;
        }
    }
}
