/*
 * A function value that forwards a query string to receiver's gen_parseQueryString_fn and returns
 * its UTSJSONObject.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

internal class GenAppParseQueryStringFunction(val receiver: GenApp) : Function1<String, UTSJSONObject> {
    override fun invoke(query: String): UTSJSONObject {
        return receiver.gen_parseQueryString_fn(query)
    }
}
