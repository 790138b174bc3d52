/*
 * Supplies the express screen's icon row and its remote data. getIcon builds a fixed three-entry
 * list locally, with no request. loadData runs two requests in sequence in viewModelScope,
 * collects the results into one ExpressBean, and posts a single result through expressLiveData. A
 * banner failure ends the load before the company request is made. A company failure still posts
 * the banners already loaded, with the failure's message.
 */
package ph.com.TelbeBex.www.business.express

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.business.main.home.model.HomeIconBean

class ExpressViewModel : BaseViewModel() {
    private val repo = ExpressRepo()
    val expressLiveData = StateLiveData<ExpressBean>()

    fun getIcon(): PagingData<HomeIconBean> {
        // rdName is indexed by rdIcon's indices, so both arrays must stay the same length and in
        // matching order.
        val rdIcon = arrayOf(R.drawable.ic_express_icon1, R.drawable.ic_express_icon2, R.drawable.ic_express_icon3)
        val rdName = arrayOf(R.string.express_icon_1, R.string.express_icon_2, R.string.express_icon_3)

        val list = ArrayList<HomeIconBean>()
        for (i in rdIcon.indices) {
            val homeIconBean = HomeIconBean()
            homeIconBean.resId = rdIcon[i]
            homeIconBean.nameResId = rdName[i]
            list.add(homeIconBean)
        }

        return PagingData.from(list)
    }

    fun loadData() {
        viewModelScope.launch {
            // Starts as a success result, and copyMsg carries over a failed call's message.
            // Observers therefore always receive a bean, even when a step fails.
            val t: BaseBean<ExpressBean> = BaseBean.buildSuccess()
            val expressBean = ExpressBean()

            var loadFail = false

            //轮播图
            val bannerListBean = BaseRepository.buildBaseBean<List<HomeBannerBean>> { repo.apiService.expressBannerList(30) }
            if (bannerListBean.isSuccess()) {
                expressBean.bannerList = bannerListBean.data
            } else {
                t.copyMsg(bannerListBean)
                loadFail = true
            }

            // On a banner failure the bean is posted with companyList still unset, and the company
            // request is never made.
            if (loadFail) {
                t.data = expressBean
                expressLiveData.postValue(t)
                return@launch
            }

            //物流公司
            val companyListBean = BaseRepository.buildBaseBean { repo.apiService.expressCompanyList() }
            if (companyListBean.isSuccess()) {
                expressBean.companyList = companyListBean.data
                // ExpressUtil receives a new mutable copy of the list, and only when the company
                // request succeeds.
                ExpressUtil.getInstance().setCompanyData(companyListBean.data?.toMutableList());
            } else {
                t.copyMsg(companyListBean)
            }
            t.data = expressBean
            expressLiveData.postValue(t)
        }
    }
}
