/*
 * Exposes the running app's root instance as GenApp: both vm and $vm call getAppVm and cast its
 * result on every read.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.getAppVm

open class GenUniApp : UniAppImpl() {
    open val vm: GenApp
        get() {
            return getAppVm() as GenApp;
        }
    open val `$vm`: GenApp
        get() {
            return getAppVm() as GenApp;
        }
}
