package uni.UNI2EDA430

/**
 * Function object that passes time, null included, unchanged to gen_openTimeSelcet_fn.
 */
internal class GenPagesCarAddOpenTimeSelcet(private val target: GenPagesCarAdd) : (String?) -> Unit {
    override fun invoke(time: String?) {
        return target.gen_openTimeSelcet_fn(time)
    }
}
