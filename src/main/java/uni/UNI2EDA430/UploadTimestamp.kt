/*
 * Holds Date.now() as a base-10 string, captured when constructed.
 */
package uni.UNI2EDA430

import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

class UploadTimestamp internal constructor() : UTSJSONObject() {
    var timestamp: String = Date.now().toString(10)
}
