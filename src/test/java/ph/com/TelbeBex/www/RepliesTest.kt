/*
 * Pins how BaseRepository classifies server replies. buildBaseByCode sets the data state from the
 * code and data of a reply built the way the Gson converter builds it. buildBaseBean turns a
 * thrown exception into an error state. A 401 reply also posts a LogoutEvent on the UserEvent bus.
 */
package ph.com.TelbeBex.www

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.business.user.UserEvent
import java.net.SocketTimeoutException

/** How the app sorts the server's replies: the states every screen and the session rest on. */
@RunWith(RobolectricTestRunner::class)
class RepliesTest {

    /** A reply as Retrofit's Gson converter reads it. */
    private fun reply(code: Int, data: Any?): BaseBean<Any> = Gson().fromJson(
        Gson().toJson(mapOf("code" to code, "msgZh" to "失败", "msgEn" to "Failed", "data" to data)),
        object : TypeToken<BaseBean<Any>>() {}.type
    )

    @Test
    fun successFailureAndEmptyReplies() {
        // Code 200 is success only with data: a non-empty list is success, while an empty list or
        // null data is the empty state.
        assertEquals(DataState.STATE_SUCCESS, reply(200, listOf(1)).also { BaseRepository.buildBaseByCode(it) }.dataState)
        assertEquals(DataState.STATE_EMPTY, reply(200, emptyList<Int>()).also { BaseRepository.buildBaseByCode(it) }.dataState)
        assertEquals(DataState.STATE_EMPTY, reply(200, null).also { BaseRepository.buildBaseByCode(it) }.dataState)

        val failed = reply(500, null).also { BaseRepository.buildBaseByCode(it) }
        assertEquals(DataState.STATE_FAILED, failed.dataState)
        assertEquals(500, failed.error!!.code)
        // displayMessage takes msgEn, not msgZh, in this run.
        assertEquals("Failed", failed.error!!.displayMessage)
    }

    @Test
    fun aRejectedTokenEndsTheSession() {
        val events = ArrayList<String>()
        LiveEventBus.get(UserEvent::class.java).observeForever { events.add(it.tag!!) }
        val bean = reply(401, null).also { BaseRepository.buildBaseByCode(it) }
        // Idling the main looper delivers the posted UserEvent to the observer before events is
        // checked.
        ShadowLooper.idleMainLooper()
        assertEquals(DataState.STATE_TOKEN_INVALID, bean.dataState)
        assertTrue("the session ends", "LogoutEvent" in events)
    }

    @Test
    fun aFailedCallBecomesAnErrorState() {
        // runBlocking runs the call on the test thread; the thrown timeout is caught inside
        // buildBaseBean instead of reaching the test.
        val bean = runBlocking { BaseRepository.buildBaseBean<Any> { throw SocketTimeoutException() } }
        assertEquals(DataState.STATE_ERROR, bean.dataState)
        assertEquals(1002, bean.error!!.code)
        assertNull(bean.data)
    }
}
