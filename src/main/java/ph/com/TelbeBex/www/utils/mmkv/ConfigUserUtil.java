/*
 * Declares an empty class with no fields or methods.
 */
package ph.com.TelbeBex.www.utils.mmkv;

public class ConfigUserUtil {
}
