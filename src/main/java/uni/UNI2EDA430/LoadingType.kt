/*
 * Plain, non-reactive object holding two required strings, Refresher and LoadMore.
 */
package uni.UNI2EDA430

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LoadingType (
    @JsonNotNull
    open var Refresher: String,
    @JsonNotNull
    open var LoadMore: String
) : UTSObject() {
}
