// Stand-in for Play services' ApiExceptionUtil (obfuscated v7.s_2).
package v7

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

object s_2 {
    @JvmStatic fun j(status: Status): Exception = ApiException(status)
}
