package uni.UNI2EDA430

import io.dcloud.uts.gson.reflect.TypeToken

// Carries the AuthState type for JSON parsing.
class AuthStateTypeToken : TypeToken<AuthState>()
