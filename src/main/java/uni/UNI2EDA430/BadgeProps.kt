/*
 * Declares mutable badge settings; content and offset entries may be of any type or null.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSArray

interface BadgeProps {
    var color: String
    var content: Any?
    var dot: Boolean
    var max: Number
    var offset: UTSArray<Any?>
    var position: String
    var shape: String
    var showZero: Boolean
    var size: String
}
