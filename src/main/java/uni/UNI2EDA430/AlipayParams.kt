/*
 * Declares one mutable string property, orderInfo, for implementing classes.
 */
package uni.UNI2EDA430

interface AlipayParams {
    var orderInfo: String
}
