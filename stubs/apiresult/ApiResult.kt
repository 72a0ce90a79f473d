// Stand-in for Play services' Result and ResultCallback under their renamed names: joined to the real types.
package apiresult

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

typealias ApiResult = Result

interface ApiResultCallback : ResultCallback<ApiResult> {
    override fun onResult(result: ApiResult)
}
