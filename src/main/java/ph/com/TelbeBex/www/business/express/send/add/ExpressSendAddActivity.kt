/*
 * Runs the screen for adding or editing one cargo item of an express shipment. It reads an
 * optional existing item, an air-way flag and a company id from the intent, then lets the user
 * pick a second-level category and an insured amount through dialogs. Category lists are read from
 * ExpressUtil's per-company cache; when that cache is empty the screen fetches them through the
 * view model and reopens the picker once the fetch reports success. save() validates the form and
 * submits the item, and a successful edit returns the saved bean to the caller as the activity
 * result.
 */
package ph.com.TelbeBex.www.business.express.send.add

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.express.send.ExpressSendItemBean
import ph.com.TelbeBex.www.business.express.send.ExpressSendViewModel
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.databinding.ActivityExpressSendAddBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.MathUtil
import ph.com.TelbeBex.www.utils.StringUtil

class ExpressSendAddActivity : BaseActivity<ActivityExpressSendAddBinding>() {

    /**
     * 是否空运
     */
    private var isAirWay = false

    /**
     * 快递公司 ID
     */
    private var companyId = 0L

    /**
     * 项目列表
     */
    private var cateDialog: ExpressCargoCateDialog? = null

    /**
     * 投保的金额选择对话框
     */
    private var insuredDialog: ExpressInsuredDialog? = null

    /**
     * 当前编辑的数据
     */
    private lateinit var cargo: ExpressSendItemBean

    /**
     * 标题栏右侧的删除按钮
     */
    private var right: TextView? = null

    private val mViewModel: ExpressSendViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityExpressSendAddBinding {
        return ActivityExpressSendAddBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // A null bean means a new item is being added; a non-null bean switches the screen into
        // edit mode.
        val bean = intent.getParcelableExtra<ExpressSendItemBean>("extra_data")
        isAirWay = intent.getBooleanExtra("extra_boolean", false)
        companyId = intent.getLongExtra("extra_id", 0)
        setClick(binding.cate, binding.insured, binding.save)
        listenerObserver()
        if (bean == null) {
            cargo = ExpressSendItemBean()
        } else {
            // 修改数据
            setActionBarTitle(R.string.express_send_add_edit_title)
            // The same index 5 is then used to fetch that button's TextView.
            topActionBar!!.showButtonText(getString(R.string.string_delete), 5)
            right = topActionBar!!.getTextView(5)
            cargo = bean
            // Must run after cargo is assigned. It restores the category display only if the list
            // for companyId is already cached; otherwise the category field stays empty.
            findCate()
        }
        binding.orderNumberEdit.setText(cargo.packNo)
        // Shows nothing unless cargo.bondMoney is above 0.
        setInsured()
    }

    /**
     * 通过分类 ID，寻找对应的一级分类和二级分类的数据
     */
    private fun findCate() {
        // Parents without children are skipped, and the first child whose id equals cargo.cateId
        // wins. With no match the screen is left unchanged.
        val dataList = ExpressUtil.instance.getCateList(companyId) ?: return
        for (index in dataList.indices) {
            val list = dataList[index].children ?: continue
            for (child in list) {
                if (cargo.cateId == child.id) {
                    setCate(dataList[index], child)
                    return
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cate -> showCateDialog()
            R.id.insured -> showInsuredDialog()
            R.id.save -> save()
        }
    }

    /**
     * 显示项目列表（二级分类）
     */
    private fun showCateDialog() {
        // Returns after starting the fetch; the cateLiveData observer calls this method again on
        // success, and by then the list is expected to be cached.
        if (ExpressUtil.instance.getCateList(companyId) == null) {
            showLoading()
            mViewModel.loadCateList(companyId)
            return
        }
        // The dialog is built once with the list as it is at that moment. Later opens only move
        // the selection to the current cargo.cateId.
        if (cateDialog == null) {
            val cateList = ExpressUtil.instance.getCateList(companyId)
            cateDialog = ExpressCargoCateDialog.Builder(this)
                .list(cateList)
                .selected(cargo.cateId)
                .listener { (first, second) ->
                    setCate(first, second)
                }
                .build()
        } else {
            cateDialog!!.updateSelected(cargo.cateId)
        }
        ContextUtil.hideKeyboard(this)
        ContextUtil.safeShowDialog(cateDialog, this)
    }

    /**
     * 设置一、二级分类
     * @param parent ExpressCargoCateBean 一级分类
     * @param cate ExpressCargoCateBean 二级分类
     */
    private fun setCate(parent: ExpressCargoCateBean, cate: ExpressCargoCateBean) {
        binding.apply {
            priceGroup.visibility = View.VISIBLE
            price.text = cate.getSpec(isAirWay)
        }
        cargo.apply {
            cateId = cate.id
            cateNameEn = cate.nameEn
            cateNameZh = cate.nameZh
            preNameEn = parent.nameEn
            preNameZh = parent.nameZh
        }
        binding.cate.text = cargo.getCateName(this)
        // Only type 20 shows the count input. Any other type hides it and clears it, so save()
        // skips goodsNum. For example, switching from a type-20 category to another type drops the
        // typed count.
        binding.countGroup.visibility = if (cate.type != 20) View.GONE else View.VISIBLE
        if (cate.type != 20) {
            binding.countEdit.setText("")
        }
    }

    /**
     * 显示选择保险的弹框
     */
    private fun showInsuredDialog() {
        if (insuredDialog == null) {
            insuredDialog = ExpressInsuredDialog.Builder(this)
                .initInsured(cargo.bondMoney)
                .listener {
                    cargo.bondMoney = it
                    setInsured()
                }.build()
        } else {
            insuredDialog?.updateInsured(cargo.bondMoney)
        }
        ContextUtil.hideKeyboard(this)
        ContextUtil.safeShowDialog(insuredDialog, this)
    }

    /**
     * 设置保险
     */
    private fun setInsured() {
        // A bond of 0 or less clears the insured text.
        val dues = if (cargo.bondMoney > 0) {
            val dueStr = getString(R.string.money_suffix, StringUtil.getPremium(cargo.bondMoney))
            val money = getString(R.string.money_suffix, StringUtil.getDecimalString(cargo.bondMoney.toFloat()))
            val text = getString(R.string.express_send_add_insured, money, dueStr)
            val span = SpannableString(text)
            val color = ContextCompat.getColor(this, R.color.color_ff3333)
            // Colours only the last dueStr.length characters, so the premium must come last in the
            // formatted string. For example, with a 30-character text and a 6-character dueStr,
            // characters 24 to 30 turn red.
            span.setSpan(ForegroundColorSpan(color), span.length - dueStr.length, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span
        } else {
            ""
        }
        binding.insured.text = dues
    }

    /**
     * 添加事件监听
     */
    private fun listenerObserver() {
        mViewModel.editLiveData.observe(this, object : StateObserver<ExpressSendItemBean>() {

            override fun onDataChange(data: ExpressSendItemBean) {
                afterSave(data)
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            // Hides the loading shown by save() so the user can try again.
            override fun onError(error: CustomException) {
                binding.save.isEnabled = true
                hideLoading()
            }
        })
        binding.remarkEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val count = s?.length ?: 0
                // Counts characters of the remark, including spaces; null text counts as 0.
                binding.remarkSum.text = getString(R.string.string_word_count, count)
            }
        })
        mViewModel.cateLiveData.observe(this, object : StateObserver<List<ExpressCargoCateBean>>() {

            override fun onBaseDataChange(bean: BaseBean<List<ExpressCargoCateBean>>) {
                super.onBaseDataChange(bean)
                // The picker is reopened only when the request value is the Boolean true. Other
                // successful responses do not open it.
                if (bean.isSuccess && bean.request is Boolean && bean.request as Boolean) {
                    showCateDialog()
                }
            }

            override fun onError(error: CustomException) {
                toast(error.message)
            }

            // Runs on success and on error alike, hiding the loading started in showCateDialog.
            override fun onFinish() {
                hideLoading()
            }
        })
    }

    /**
     * 提交
     */
    private fun save() {
        // A cateId of 0 means no category has been chosen yet.
        if (cargo.cateId == 0L) {
            toast(R.string.express_send_add_cate_hint)
            return
        }
        // The order number is trimmed, so input made only of spaces is rejected.
        val number = binding.orderNumberEdit.text?.trim().toString()
        if (TextUtils.isEmpty(number)) {
            toast(R.string.express_send_add_order_number_hint)
            return
        }
        cargo.packNo = number
        // The count field's visibility stands in for "category type is 20", as set in setCate.
        if (binding.countGroup.visibility == View.VISIBLE) {
            val count = MathUtil.parseInt(binding.countEdit.text?.trim().toString())
            // A count of 0 blocks the submit.
            if (count == 0) {
                toast(R.string.express_send_add_count_hint)
                return
            }
            cargo.goodsNum = count
        }
        cargo.remark = binding.remarkEdit.text?.trim().toString()
        // The loading stays visible until editLiveData reports data or an error.
        showLoading()
        mViewModel.editCargo(cargo)
    }

    /**
     * 保存成功，通知列表实时更新
     */
    private fun afterSave(bean: ExpressSendItemBean) {
        // A positive id means the item already existed, so the returned bean is flagged as
        // modified. A new item comes back without the flag.
        if (cargo.id > 0) {
            bean.modify = true
        }
        // Uses the same "extra_data" key the screen reads its input from.
        setResult(RESULT_OK, Intent().putExtra("extra_data", bean))
        finish()
    }
}
