package uni.UNI2EDA430

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString

open class GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoading : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        var timer: Number = 0
        onCreated(fun() {
            // Advance the spinner angle every `speed` milliseconds, wrapping after a full turn
            timer = setInterval(fun(){
                if(rotateNumber >= 360){
                    rotateNumber = 1;
                }
                rotateNumber = rotateNumber + 1;
            }, speed);
        }
        , __ins)
        onUnmounted(fun() {
            clearInterval(timer);
        }
        , __ins)
    }
    open var size: Number by `$props`;
    open var color: String by `$props`;
    open var speed: Number by `$props`;
    open var rotateNumber: Number by `$data`;
    override fun `$render`(): Any? {
        this.`$`.renderCache;
        return _cE("view", _uM("class" to "ux-flex ux-align-items-center ux-justify-content-center", "style" to _nS(_uM("width" to size + "rpx", "height" to size + "rpx", "transform" to "rotateZ(" + rotateNumber.toString(10) + "deg)"))), _uA(
            _cE("text", _uM("class" to "ux-icon ux-circular", "style" to _nS(_uM("fontSize" to size + "rpx", "transform" to "rotateZ(" + rotateNumber.toString(10) + "deg)", "color" to color))), _tD("\ue95a"), 4)), 4);
    }
    override fun data(): Map<String, Any?> {
        return _uM("rotateNumber" to 0);
    }
    companion object {
        var name = "ux-circular-loading";
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM("size" to _uM("type" to "Number", "default" to 38), "color" to _uM("type" to "String", "default" to "#3688FF"), "speed" to _uM("type" to "Number", "default" to 6)));
        var propsNeedCastKeys = _uA(
            "size",
            "color",
            "speed"
        );
        var components: Map<String, CreateVueComponent> = _uM();
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("ux-circular" to _pS(_uM("transform" to "rotateZ(0deg)", "textAlign" to "center")));
            }
    }
}
