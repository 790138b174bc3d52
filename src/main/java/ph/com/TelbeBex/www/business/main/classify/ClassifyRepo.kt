/*
 * Fetches classify groups, and the categories inside one group, through apiService. Each result is
 * delivered to a StateLiveData that the caller passes in and then observes.
 */
package ph.com.TelbeBex.www.business.main.classify

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class ClassifyRepo : BaseRepository() {

    /**
     * 加载分组数据
     * @param stateLiveData StateLiveData<List<ClassifyGroupBean>>
     */
    suspend fun loadGroupList(stateLiveData: StateLiveData<List<ClassifyGroupBean>>) {
        // Hands both the API call and the target live data to executeResp from BaseRepository.
        return executeResp({ apiService.classifyGroup() }, stateLiveData)
    }

    /**
     * 加载分类数据
     * @param groupId 分类标ID
     * @param stateLiveData StateLiveData<List<ClassifyGroupCateBean>>
     */
    suspend fun loadGroupCateList(
        groupId: Long,
        stateLiveData: StateLiveData<List<ClassifyGroupCateBean>>
    ) {
        // Wraps the call with buildBaseBean and posts the result directly, stamping groupId onto
        // request. That lets an observer match a list to its group: a reply for group 7 carries
        // request = 7.
        return stateLiveData.postValue(buildBaseBean {
            apiService.classifyGroupCate(groupId)
        }.also { it.request = groupId })
    }
}
