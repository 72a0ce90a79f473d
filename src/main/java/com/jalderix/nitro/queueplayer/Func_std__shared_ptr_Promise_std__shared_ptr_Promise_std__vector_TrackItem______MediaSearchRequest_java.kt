package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<std::shared_ptr<Promise<std::shared_ptr<Promise<std::vector<TrackItem>>>>>(MediaSearchRequest)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(MediaSearchRequest) -> Promise<Promise<Array<TrackItem>>>`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest_java(
    private val function: (MediaSearchRequest) -> Promise<Promise<Array<TrackItem>>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest {


  /**
   * Calls the wrapped lambda directly, with no JNI hop. Its nested promise is returned unchanged,
   * and any exception it throws reaches the caller.
   */
  public override fun invoke(request: MediaSearchRequest): Promise<Promise<Array<TrackItem>>> {
    val __result = function(request)
    return __result
  }
}
