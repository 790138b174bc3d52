package ph.com.TelbeBex.www.base.model

/**
 * 请求数据的状态
 */
enum class DataState {
    /** 加载中 */
    STATE_LOADING,

    /** 成功 */
    STATE_SUCCESS,

    /** 成功，数据为空 */
    STATE_EMPTY,

    /** 请求失败(服务器返回失败) */
    STATE_FAILED,

    /** 请求异常 */
    STATE_ERROR,

    /** token失效 */
    STATE_TOKEN_INVALID
}
