/*
 * Plain JUnit tests, without Robolectric, of the response rules. BaseFunc turns a BaseResponse
 * into a stream that carries the data or fails. BaseSubscriber turns any error into a hideLoading
 * call followed by onError with a code and message.
 */
package com.briralor.tyre

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.base.BaseView
import com.briralor.tyre.rx.BaseException
import com.briralor.tyre.rx.BaseFunc
import com.briralor.tyre.rx.BaseSubscriber
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The answer rules every screen rests on: BaseFunc's code rules and BaseSubscriber's error mapping. */
class RxRulesTest {

    @Test
    fun onlyCodeOneWithDataReachesTheScreen() {
        // Code 1 with data emits the data alone; toList gathers the emissions into ["x"].
        assertEquals(listOf("x"), BaseFunc<String>().apply(BaseResponse(1, "ok", "x")).toList().blockingGet())
        // Code 1 without data and code 0 with data both fail, each with a BaseException carrying
        // the response's code and message.
        for ((code, data) in listOf(1 to null, 0 to "x")) {
            var error: BaseException? = null
            BaseFunc<String?>().apply(BaseResponse(code, "why $code", data))
                .blockingSubscribe({}, { error = it as BaseException })
            assertEquals(code, error!!.code)
            assertEquals("why $code", error!!.msg)
        }
    }

    @Test
    fun errorsReachTheViewWithCodeAndMessageAndHideLoading() {
        val seen = ArrayList<String>()
        val view = object : BaseView {
            override fun showLoading() {}
            override fun hideLoading() { seen += "hide" }
            override fun onError(code: Int, msg: String) { seen += "$code $msg" }
        }
        val subscriber = BaseSubscriber<String>(view)
        subscriber.onError(BaseException(-2, "请重新登录"))
        subscriber.onError(HttpException(Response.error<String>(404,
            ResponseBody.create(MediaType.get("text/plain"), "missing"))))
        subscriber.onError(IllegalStateException("broken"))
        subscriber.onError(NullPointerException())
        // Each error first hides loading; a BaseException passes its own code and message, an
        // HttpException its status and message, and other errors code 0 with their message, or
        // with the class name when there is none.
        assertEquals(listOf("hide", "-2 请重新登录", "hide", "404 Response.error()", "hide", "0 broken",
            "hide", "0 java.lang.NullPointerException"), seen)
    }
}
