// Stand-in for Play services' Status members under their obfuscated names (b() = isSuccess, l = code, m = message): joined to the real ones.
package app.cast

import com.google.android.gms.common.api.Status

internal fun Status.b(): Boolean = isSuccess

internal val Status.l: Int
    get() = statusCode

internal val Status.m: String?
    get() = statusMessage
