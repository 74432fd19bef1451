// Stand-in for the uni-app x runtime: UniError, the error every uni.* API hands to its fail callback.
package io.dcloud.uniapp

open class UniError() : Exception() {
    open var errSubject: String = ""
    open var errCode: Number = 0
    open var errMsg: String = ""

    constructor(errSubject: String, errCode: Number, errMsg: String) : this() {
        this.errSubject = errSubject; this.errCode = errCode; this.errMsg = errMsg
    }

    override val message: String get() = errMsg
    override fun toString(): String = "UniError(errSubject=$errSubject, errCode=$errCode, errMsg=$errMsg)"
}
