/*
 * JSON result whose stop callback calls stopBackgroundLocationGlobal each time it runs.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class BackgroundLocationStartResultFirst internal constructor() : UTSJSONObject() {
    var stop: () -> Unit = fun(){
        stopBackgroundLocationGlobal()
    }
}
