/*
 * Subclassing TypeToken keeps UniUpgradeCenterResult's full type readable at runtime for Gson.
 */
package uni.UNI2EDA430

import io.dcloud.uts.gson.reflect.TypeToken

class UniUpgradeCenterResultTypeToken : TypeToken<UniUpgradeCenterResult>() {
}
