/*
 * Shows the reserve category screen on top of CategoryMainActivity, with its own image, titles and
 * a cart badge. onInit fills the views before calling the base onInit. initListener keeps the
 * badge in step with CartUtil's count for cart type 20. Tapping the cart layout opens the reserve
 * cart, but only after a login check.
 */
package ph.com.TelbeBex.www.business.category.reserve

import android.os.Bundle
import android.view.View

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.category.CategoryMainActivity
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.utils.common.AddCartUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

class ReserveActivity : CategoryMainActivity() {

    private val cartType = 20

    override fun onInit(savedInstanceState: Bundle?) {
        binding.image.setImageResource(imageRes())
        binding.cartLayout.visibility = View.VISIBLE
        setClick(binding.cartLayout)
        binding.title.setText(R.string.category_reserve_title)
        binding.subTitle.setText(R.string.category_reserve_sub_title)
        super.onInit(savedInstanceState)
        //不能使用autoInit
        binding.cart.post {
            if (isAlive) {
                addCartUtil = AddCartUtil(binding.cart)
            }
        }
    }

    override fun autoAddCartInit(): Boolean {
        return false
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.cartLayout -> {
                if (NavigatorUtil.checkLogin(this)) {
                    NavigatorUtil.openReserveCart(this)
                }
            }
        }
    }

    override fun getType(): Int = 20

    override fun imageRes(): Int = R.drawable.bg_category_reserve

    override fun showNum(): Boolean = true

    override fun initListener() {
        super.initListener()
        CartUtil.getInstance().observerCartNum(cartType, this) {
            setCartNum(it)
        }
        // Seeds the badge with the current count instead of waiting for an observer update.
        setCartNum(CartUtil.getInstance().cartNum(cartType))
    }

    private fun setCartNum(num: Int) {
        // A count of 0 or below hides the badge, while 3 shows it with the text "3".
        binding.cartNum.visibility = if (num > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.cartNum.text = "$num"
    }

}
