package uni.UNI2EDA430

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 加载更多状态
open class More(
    @JsonNotNull
    open var Default: String,		// 默认
    @JsonNotNull
    open var Loading: String,		// 加载中
    @JsonNotNull
    open var NoMore: String,		// 没有更多
    @JsonNotNull
    open var Fail: String,		// 加载失败
) : UTSObject()
