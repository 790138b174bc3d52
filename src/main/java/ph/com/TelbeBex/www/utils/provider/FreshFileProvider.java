/*
 * Subclasses the AndroidX FileProvider without changes, giving the app its own provider class to
 * register.
 */
package ph.com.TelbeBex.www.utils.provider;

import androidx.core.content.FileProvider;

public class FreshFileProvider extends FileProvider {
}
