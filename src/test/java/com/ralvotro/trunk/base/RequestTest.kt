/*
 * Exercises Request against a MockWebServer started for each test, with the trunk.server property
 * pointing at it, so the host of any URL given to Request is replaced by the local server's while
 * the path is kept. Every call ends in the shared complete callback, which records data, error and
 * whether it ran on the main looper; await pumps that looper until the callback has run. The cases
 * cover a GET whose body becomes a query with a Bearer token, a POST with a JSON body whose
 * non-zero code becomes an error, and no server at all.
 */
package com.ralvotro.trunk.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.platform.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Request against a local server: the app's host rewritten, envelope, error codes, main thread. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    /**
     * Field names are the JSON and query keys the server receives.
     */
    class Query(val peccancy_no: String, val page_num: Int, val area_id: String?)
    class Page { var has_more = false; var list: ArrayList<String>? = null }

    private var data: Page? = null
    private var error: IError? = null
    private var onMain = false
    private var done = false

    /**
     * Stores the result and whether it arrived on the main looper, for await to check.
     */
    private val complete: (Page?, IError?) -> Unit = { d, e ->
        data = d; error = e; onMain = Looper.myLooper() == Looper.getMainLooper(); done = true
    }

    @Before
    fun setUp() {
        server.start()
        System.setProperty("trunk.server", server.url("/").toString())
        DataCenter.instance.tokenL = MutableLiveData()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The property is JVM-wide; clearing it keeps later tests from using this closed server's
        // address.
        System.clearProperty("trunk.server")
    }

    /**
     * Robolectric's paused main looper runs posted callbacks only when idled, so this idles it
     * every 10 ms until done is set or 10 s pass; a reply after 50 ms is seen in about five
     * passes.
     */
    private fun await() {
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no reply", done)
        assertTrue("callback off the main thread", onMain)
    }

    @Test
    fun getSendsBodyAsQueryWithTokenAndReadsData() {
        DataCenter.instance.token = "t1"
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":{"has_more":true,"list":["a","b"]}}"""))
        // area_id is null, so it is left out of the query; only the path of the given URL reaches
        // the local server.
        Request(Query("P1", 2, null), Page::class.java).setUrl("https://api.example/x/api/peccancy/list").get(complete)
        await()
        val sent = server.takeRequest()
        assertEquals("GET", sent.method)
        // Non-null body fields become query parameters in declaration order.
        assertEquals("/x/api/peccancy/list?peccancy_no=P1&page_num=2", sent.path)
        assertEquals("Bearer t1", sent.getHeader("Authorization"))
        assertNull(error)
        assertEquals(listOf("a", "b"), data!!.list)
        assertTrue(data!!.has_more)
    }

    @Test
    fun postSendsJsonAndNonZeroCodeBecomesError() {
        // A code other than 0 must reach complete as an IError with that code and message, and
        // with data null.
        server.enqueue(MockResponse().setBody("""{"code":10002,"message":"登录已过期","data":null}"""))
        val request = Request(Query("P1", 2, "A01"), Page::class.java)
        request.url = "https://api.service.example/x/api/peccancy/drop"
        request.post(complete)
        await()
        val sent = server.takeRequest()
        assertEquals("/x/api/peccancy/drop", sent.path)
        assertEquals("""{"peccancy_no":"P1","page_num":2,"area_id":"A01"}""", sent.body.readUtf8())
        assertNull(sent.getHeader("Authorization"))
        assertNull(data)
        assertEquals(10002, error!!.code)
        assertEquals("登录已过期", error!!.message)
    }

    @Test
    fun noServerGivesServiceDown() {
        // With the server shut down the connection fails, which must surface as the shared
        // IError.SERVICE_DOWN instance, compared by identity.
        server.shutdown()
        Request(Query("P1", 1, null), Page::class.java).setUrl("https://api.example/x/api/area/get/main").get(complete)
        await()
        assertNull(data)
        assertSame(IError.SERVICE_DOWN, error)
    }
}
