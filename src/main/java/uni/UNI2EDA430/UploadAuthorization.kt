/*
 * Header object whose Authorization is "Bearer " plus authState.token at construction.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class UploadAuthorization internal constructor() : UTSJSONObject() {
    var Authorization: String = "Bearer " + authState.token
}
