/*
 * Adds paged express order lists to the inherited order pay view model.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.flow.Flow

import ph.com.TelbeBex.www.business.order.pay.ExpressOrderPayViewModel

@Suppress("SpellCheckingInspection")
class ExpressOrderViewModel : ExpressOrderPayViewModel() {

    private val repo = ExpressOrderRepo()

    /**
     * cachedIn keeps loaded pages alive in viewModelScope for later collectors, but every call
     * starts a separate pager and cache.
     */
    fun getOrderList(type: Int): Flow<PagingData<ExpressOrderBean>> = repo.getExpressOrderList(type).cachedIn(viewModelScope)

}
