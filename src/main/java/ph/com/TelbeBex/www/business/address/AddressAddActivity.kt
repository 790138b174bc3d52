/*
 * Form screen that creates a new delivery address, or edits one passed in the intent, and saves it
 * through AddressViewModel. The save button stays disabled until a city is chosen and receiver,
 * phone and detail are non-blank. That check reruns on every text change and city pick. City
 * choice uses the global cached list when present; otherwise it asks the view model to load it and
 * opens the picker from the shared city LiveData. A successful save posts an AddressEvent tagged
 * for add or edit and closes the screen.
 */
package ph.com.TelbeBex.www.business.address

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.choose.ChooseCityDialog
import ph.com.TelbeBex.www.databinding.ActivityMyAddressAddBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil

/**
 * 新增、编辑收货地址
 */
class AddressAddActivity : BaseActivity<ActivityMyAddressAddBinding>() {

    /**
     * Activity-scoped, so save and city requests keep their view model across configuration
     * changes.
     */
    private val mViewModel: AddressViewModel by viewModels()

    /**
     * 编辑的地址，为空时是新增
     */
    private var bean: AddressBean? = null

    /**
     * 0 means no city is chosen yet, since checkSave needs a positive id. It is set from the
     * edited address or from the picker.
     */
    private var cityId = 0L

    /**
     * Built once, on the first pick, from the list available then; later opens reuse the same
     * dialog and list.
     */
    private var chooseCityDialog: ChooseCityDialog? = null

    /**
     * 是否在等待城市列表加载完后选择城市
     */
    private var waitCityList = false

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyAddressAddBinding {
        return ActivityMyAddressAddBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Null when the intent has no address, which puts the screen in add mode; its id and
        // presence drive saveAddress and the event tag.
        bean = intent.getParcelableExtra("extra_data")
        setClick(binding.areaText, binding.save)

        bean?.let {
            binding.receiverEdit.setText(it.name)
            binding.phoneEdit.setText(it.phone)
            binding.telegramEdit.setText(it.telegram)
            cityId = it.cityId
            binding.areaText.text = it.cityName
            binding.detailEdit.setText(it.address)
            // Only the three known tag types check a button. Any other value leaves the group
            // unchecked, and getTagType then returns null unless the user picks one.
            when (it.tagType) {
                AddressTagBean.TypeHome -> binding.tagGroup.check(R.id.tagFamily)
                AddressTagBean.TypeCompany -> binding.tagGroup.check(R.id.tagCompany)
                AddressTagBean.TypeOther -> binding.tagGroup.check(R.id.tagOther)
            }
            binding.defaultSwitch.isChecked = it.defOn == 1
        }
        // Watchers are attached after the prefill, so the setText calls above do not run
        // checkSave. The explicit call below sets the initial button state instead.
        listenerObserver()
        checkSave()
    }

    private fun listenerObserver() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkSave()
            }
        }
        binding.receiverEdit.addTextChangedListener(watcher)
        binding.phoneEdit.addTextChangedListener(watcher)
        binding.detailEdit.addTextChangedListener(watcher)

        mViewModel.saveLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                // Chooses the event tag by whether an address was passed in;
                // AddressManagerActivity reloads its list for either tag.
                val tag = if (this@AddressAddActivity.bean == null) "AddressAdd" else "AddressEdit"
                LiveEventBus.get(AddressEvent::class.java).post(AddressEvent(tag, bean.data))
                finish()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onError(e: CustomException) {
                // Re-enables save after a failure; the click handler disabled it, and without this
                // the user could not retry.
                binding.save.isEnabled = true
            }

            override fun onFinish() {
                hideLoading()
            }
        })

        // 城市列表加载结果
        GlobalUtil.instance.viewModel.cityLiveData.observe(this, object : StateObserver<List<CityBean>>() {
            override fun onDataChange(data: List<CityBean>) {
                // An empty list opens no picker; the loading indicator is still cleared in
                // onFinish.
                if (waitCityList && data.isNotEmpty()) {
                    showChooseCity(data)
                }
            }

            override fun onError(e: CustomException) {
                if (waitCityList) {
                    toast(e.displayMessage)
                }
            }

            override fun onFinish() {
                if (waitCityList) {
                    // Cleared on finish whether the load succeeded or failed, so a later tap
                    // starts a new request.
                    waitCityList = false
                    hideLoading()
                }
            }
        })
    }

    /**
     * 必填项(收货人、电话、城市、详细地址)都填写后才能保存
     */
    private fun checkSave() {
        // Trimming means whitespace-only input counts as empty; for example, a receiver of two
        // spaces keeps save disabled.
        binding.save.isEnabled = cityId > 0
                && !TextUtils.isEmpty(binding.receiverEdit.text?.trim())
                && !TextUtils.isEmpty(binding.phoneEdit.text?.trim())
                && !TextUtils.isEmpty(binding.detailEdit.text?.trim())
    }

    /**
     * 选择城市
     */
    private fun showChooseCity(list: List<CityBean>) {
        if (chooseCityDialog == null) {
            chooseCityDialog = ChooseCityDialog.Builder(this, list)
                .setConfirmListener {
                    // Picking a city updates both the id sent in the request and the shown name,
                    // then rechecks the required fields.
                    cityId = it.id
                    binding.areaText.text = it.name
                    checkSave()
                }
                .build()
        }
        ContextUtil.safeShowDialog(chooseCityDialog, this)
    }

    /**
     * 选中的标签类型，未选时为空
     */
    private fun getTagType(): Int? {
        // Maps the checked radio button back to a tag constant; with no selection, null is sent as
        // the tag type.
        return when (binding.tagGroup.checkedRadioButtonId) {
            R.id.tagFamily -> AddressTagBean.TypeHome
            R.id.tagCompany -> AddressTagBean.TypeCompany
            R.id.tagOther -> AddressTagBean.TypeOther
            else -> null
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.areaText -> {
                if (GlobalUtil.instance.hasCityList()) {
                    // The non-null assertion relies on hasCityList being true only when cityList
                    // is set.
                    showChooseCity(GlobalUtil.instance.cityList!!)
                } else {
                    // 先加载城市列表
                    waitCityList = true
                    // The city observer's onFinish hides this indicator only while waitCityList is
                    // set.
                    showLoading()
                    mViewModel.getCityList()
                }
            }

            R.id.save -> {
                showLoading()
                // Disabled before the request so repeated taps send nothing more. onError enables
                // it again, and success closes the screen.
                binding.save.isEnabled = false
                // bean?.id is null in add mode. All texts are trimmed, and the default flag is
                // sent as 1 or 0, matching defOn.
                mViewModel.saveAddress(
                    bean?.id,
                    binding.receiverEdit.text.toString().trim(),
                    binding.phoneEdit.text.toString().trim(),
                    binding.telegramEdit.text.toString().trim(),
                    cityId,
                    binding.detailEdit.text.toString().trim(),
                    getTagType(),
                    if (binding.defaultSwitch.isChecked) 1 else 0
                )
            }
        }
    }
}
