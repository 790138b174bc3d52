/*
 * Settings screen that shows the app version, opens the about page in a web view and lets the user
 * pick a language from a list dialog. When the chosen language is applied, every activity tracked
 * by ActivityStack is recreated so the screens pick up the new language.
 */
package ph.com.TelbeBex.www.business.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.ActivityStack
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.databinding.ActivityMySettingBinding
import ph.com.TelbeBex.www.utils.AppUtils
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.language.LanguageBean
import ph.com.TelbeBex.www.utils.language.LanguageUtil
import ph.com.TelbeBex.www.view.dialog.TitleListDialog

class SettingActivity : BaseActivity<ActivityMySettingBinding>() {

    /**
     * Built on the first language tap and then reused, so the language list is read once per
     * activity instance.
     */
    private var changeDialog: TitleListDialog<LanguageBean>? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityMySettingBinding {
        return ActivityMySettingBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Registers both rows so their taps arrive in onViewClick below.
        setClick(binding.aboutUs,
            binding.changeLanguage
        )

        binding.version.text = "V${AppUtils.getVersionName()}"
    }

    override fun onViewClick(view: View) {
        when(view.id) {
            R.id.aboutUs -> {
                // 10 selects the "about us" page
                NavigatorUtil.openWebView(this, 10)
            }
            R.id.changeLanguage -> {
                if (changeDialog == null) {
                    changeDialog = TitleListDialog.Builder<LanguageBean>(this)
                        .setTitleRes(R.string.setting_change_language_dialog)
                        .setList(list = LanguageUtil.getInstance().getLanguages())
                        .setListener { it ->
                            if (LanguageUtil.getInstance().updateLanguage(it)) {
                                // Recreation happens only when updateLanguage returns true;
                                // otherwise the open screens stay as they are.
                                ActivityStack.getInstance().reCreateAll()
                            }
                        }
                        .build()
                }
                ContextUtil.safeShowDialog(changeDialog, this)
            }
            else -> {}
        }
    }
}
