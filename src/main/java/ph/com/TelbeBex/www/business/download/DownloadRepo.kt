/*
 * Repository on BaseRepository that declares two suspend upload methods, uploadImageId and
 * uploadImageUrl.
 */
package ph.com.TelbeBex.www.business.download

import ph.com.TelbeBex.www.base.request.BaseRepository

class DownloadRepo : BaseRepository() {


    suspend fun uploadImageId() {
    }

    suspend fun uploadImageUrl() {
    }
}
