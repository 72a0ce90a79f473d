package airplay

import android.content.Context
import android.content.SharedPreferences
import app.screens.LazyValueSupplier

/**
 * Where AirPlay 2 pairing results are kept: the auth key as "key_<deviceId>" and the PIN or
 * password it was made with as "pw_<deviceId>".
 */
class AuthKeyStore(val context: Context) {
    /** Opened on first use by LazyValueSupplier kind 6 (the private "airplay2_auth_keys" file). */
    val preferences: SharedPreferences by lazy { LazyValueSupplier(6, this).invoke() as SharedPreferences }
}
