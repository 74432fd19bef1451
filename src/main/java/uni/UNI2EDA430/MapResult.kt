package uni.UNI2EDA430

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 地图位置与缩放信息
open class MapResult(
    @JsonNotNull
    open var latitude: Number,
    @JsonNotNull
    open var longitude: Number,
    @JsonNotNull
    open var scale: Number,
    @JsonNotNull
    open var distance: Number,
) : UTSObject()
