/*
 * Checks resources outside any screen: the privacy dialog layout inflates through its generated
 * binding, and the tab titles resolve per locale.
 */
package ph.com.TelbeBex.www

import android.app.Application
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ph.com.TelbeBex.www.databinding.DialogPrivacyBinding
import java.util.Locale

/**
 * Config puts the plain Application in place of the app's own, so the app's Application class does
 * not start for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun privacyDialogLayoutInflatesThroughItsBindingWithTheAppTheme() {
        // The context is wrapped in AppTheme so the layout's themed attributes resolve while
        // inflating.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))

        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.ok is AppCompatTextView)
        assertEquals(R.id.cancel, binding.cancel.id)
    }

    @Test
    fun stringsFollowTheLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // A copy of the current configuration with only the locale changed gives a context whose
        // resources return the Chinese array, while the app's own resources stay English.
        val zh = Configuration(app.resources.configuration).apply { setLocale(Locale.SIMPLIFIED_CHINESE) }
        val tabs = app.createConfigurationContext(zh).resources.getStringArray(R.array.main_tab_title)

        assertEquals("Home", app.resources.getStringArray(R.array.main_tab_title)[0])
        assertEquals("首页", tabs[0])
    }
}
