/*
 * Function object that passes the key string unchanged to gen_uploadIdCard_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddUploadIdCard(private val target: GenPagesCarAdd) : (String) -> Unit {
    override fun invoke(key: String) {
        return target.gen_uploadIdCard_fn(key)
    }
}
