package uni.UNI2EDA430

import io.dcloud.uts.compareTo
import io.dcloud.uts.isNaN

// The version of this build; the update check compares the server's appVersionsNo with the code.
const val APP_VERSION_NAME = "1.0.0"
const val APP_VERSION_CODE = 100

fun getCurrentVersionCode(): Number = APP_VERSION_CODE
// True when the server's version code is newer than the current one.
fun compareVersionCode(server: Number, current: Number): Boolean = !isNaN(server) && server > current
