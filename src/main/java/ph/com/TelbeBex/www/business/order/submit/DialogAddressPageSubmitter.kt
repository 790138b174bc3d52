package ph.com.TelbeBex.www.business.order.submit

import androidx.paging.PagingData
import ph.com.TelbeBex.www.business.address.AddressBean

// Hands each new page of addresses to the dialog's adapter
internal class DialogAddressPageSubmitter(
    private val dialogAddress: DialogAddress
) : suspend (PagingData<AddressBean>) -> Unit {

    override suspend fun invoke(data: PagingData<AddressBean>) {
        // Each call passes a whole new PagingData stream, not a single appended page.
        dialogAddress.addressAdapter.apply {
            submitData(data)
        }
    }
}
