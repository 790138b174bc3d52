/*
 * Repository for the express screens that adds nothing to BaseRepository.
 */
package ph.com.TelbeBex.www.business.express

import ph.com.TelbeBex.www.base.request.BaseRepository

class ExpressRepo : BaseRepository() {
}
