/*
 * JSON options object whose provider field defaults to a fixed string.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class FetchAmapKeyOptions internal constructor() : UTSJSONObject() {
    var provider: String = "Tencent"
}
