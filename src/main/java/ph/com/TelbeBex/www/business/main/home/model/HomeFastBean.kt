/*
 * Adds no members, so fast entries reuse HomeBannerBean's fields and click routing.
 */
package ph.com.TelbeBex.www.business.main.home.model

open class HomeFastBean :HomeBannerBean(){



}
