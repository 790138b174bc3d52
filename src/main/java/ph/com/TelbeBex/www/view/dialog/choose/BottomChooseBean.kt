/*
 * Items of a bottom choice list supply a title, null by default.
 */
package ph.com.TelbeBex.www.view.dialog.choose

interface BottomChooseBean {
    fun getChooseTitle(): String? {
        return null
    }
}
