/*
 * Implements the interface with orderInfo starting as an empty string, open for subclasses.
 */
package uni.UNI2EDA430

open class AlipayParamsImpl : AlipayParams {
    override var orderInfo: String = ""
}
