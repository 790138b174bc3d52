/*
 * Tags a home list item with a type, using three consecutive codes from the companion: banner 1,
 * fast 2, model 3.
 */
package ph.com.TelbeBex.www.business.main.home.model

class HomeItemBean{

    var type : Int = 0

    companion object{

        private const val TypeBanner = 1
        val typeBanner: Int
            get() = TypeBanner
        /**
         * Each code is the previous code plus one, so adding a new type after TypeModel gives 4.
         */
        private const val TypeFast = TypeBanner + 1
        val typeFast: Int
            get() = TypeFast
        private const val TypeModel = TypeFast + 1
        val typeModel: Int
            get() = TypeModel

    }

}
