package airplay

import android.content.Context
import android.content.SharedPreferences

/**
 * Where AirPlay 2 pairing results are kept: the auth key as "key_<deviceId>" and the PIN or
 * password it was made with as "pw_<deviceId>".
 */
class AuthKeyStore(val context: Context) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("airplay2_auth_keys", Context.MODE_PRIVATE)
    }
}
