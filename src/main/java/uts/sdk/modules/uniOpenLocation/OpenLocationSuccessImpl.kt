package uts.sdk.modules.uniOpenLocation

/**
 * The default errMsg carries the chooseLocation prefix, not openLocation.
 */
open class OpenLocationSuccessImpl(override var errMsg: String = "chooseLocation:ok") : OpenLocationSuccess
