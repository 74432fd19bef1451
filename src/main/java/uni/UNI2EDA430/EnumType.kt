/*
 * Groups five option holders into one object: LoadingType, More, Refresher, QueryFrom and
 * CacheMode. Each field is typed by the class of the same name and marked @JsonNotNull, and the
 * constructor needs all five.
 */
package uni.UNI2EDA430

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class EnumType : UTSObject {
    @JsonNotNull
    var LoadingType: LoadingType
    @JsonNotNull
    var More: More
    @JsonNotNull
    var Refresher: Refresher
    @JsonNotNull
    var QueryFrom: QueryFrom
    @JsonNotNull
    var CacheMode: CacheMode
    constructor(LoadingType: LoadingType, More: More, Refresher: Refresher, QueryFrom: QueryFrom, CacheMode: CacheMode) : super() {
        this.LoadingType = LoadingType
        this.More = More
        this.Refresher = Refresher
        this.QueryFrom = QueryFrom
        this.CacheMode = CacheMode
    }
}
