/*
 * Function object whose call, taking no argument, runs gen_openVehicleTypeSelect_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddOpenVehicleTypeSelect(private val target: GenPagesCarAdd) : () -> Unit {
    override fun invoke() {
        return target.gen_openVehicleTypeSelect_fn()
    }
}
