package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

// Carries the UTSJSONObject type for parsing push click payloads.
class PushClickTypeToken : TypeToken<UTSJSONObject>()
