/*
 * Builds the FileProvider authority string by appending a fixed suffix to the app's package name.
 */
package ph.com.TelbeBex.www.utils.provider;

import android.content.Context;

public class FileProviderUtil {
    public static String getProvider(Context context) {
        return context.getPackageName() + ".fresh_provider";
    }
}
