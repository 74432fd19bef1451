/*
 * Wraps an openLocation error code as a UniError.
 */
package uts.sdk.modules.uniOpenLocation

import io.dcloud.uniapp.UniError

open class OpenLocationFailImpl(override var errCode: Number) : UniError(), OpenLocationFail {
  init {
    this.errSubject = uniErrorSubject;
    this.errCode = errCode;
    // Codes not found in uniErrors get an empty message.
    this.errMsg = uniErrors[errCode] ?: "";
  }
}
