/*
 * Carries two string values named Always and Default, both marked @JsonNotNull and both set
 * through the constructor.
 */
package uni.UNI2EDA430

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CacheMode : UTSObject {
    @JsonNotNull
    var Always: String
    @JsonNotNull
    var Default: String
    constructor(Always: String, Default: String) : super() {
        this.Always = Always
        this.Default = Default
    }
}
