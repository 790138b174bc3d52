/*
 * Fetches the cargo categories of express companies and stores each successful result in the
 * ExpressUtil cache.
 */
package ph.com.TelbeBex.www.business.express.util

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean

class ExpressUtilViewModel : BaseViewModel() {

    private val repo = ExpressUtilRepo()


    fun onSetCompany(companyList: List<ExpressCompanyBean>?){
        // All requests run one after another, in list order, inside one coroutine.
        viewModelScope.launch {
            companyList?.forEach {
                if (ExpressUtil.instance.getCateList(it.id) == null) {
                    val baseBean =BaseRepository.buildBaseBean{
                        //获取快递邮递种类
                        repo.apiService.expressCateList(it.id)
                    }
                    // A failed or null response leaves no entry, so the next onSetCompany call
                    // requests that company again.
                    if (baseBean.isSuccess() && baseBean.data != null) {
                        ExpressUtil.instance.setCateList(it.id, baseBean.data)
                    }
                }

            }
        }
    }

}
