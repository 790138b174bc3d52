/*
 * Repository that adds nothing to BaseRepository; its inherited apiService is used for category
 * requests.
 */
package ph.com.TelbeBex.www.business.express.util

import ph.com.TelbeBex.www.base.request.BaseRepository

class ExpressUtilRepo:BaseRepository() {
}
