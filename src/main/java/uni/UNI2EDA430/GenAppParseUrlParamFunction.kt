/*
 * A two-argument function value that forwards url and param to receiver's gen_parseUrlParam_fn.
 */
package uni.UNI2EDA430

internal class GenAppParseUrlParamFunction(val receiver: GenApp) : Function2<String, String, String> {
    override fun invoke(url: String, param: String): String {
        return receiver.gen_parseUrlParam_fn(url, param)
    }
}
