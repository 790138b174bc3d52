package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.my.MyActionAdapter

internal object MyFragmentServiceAdapterClosure2 : () -> MyActionAdapter {
    override fun invoke(): MyActionAdapter = MyActionAdapter()
}
