/*
 * Success result for openLocation, whose default message the constructor can replace.
 */
package uts.sdk.modules.uniOpenLocation

open class OpenLocationSuccessImpl(override var errMsg: String = "openLocation:ok") : OpenLocationSuccess
