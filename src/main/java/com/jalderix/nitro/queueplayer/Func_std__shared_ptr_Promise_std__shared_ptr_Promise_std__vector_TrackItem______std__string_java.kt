package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<std::shared_ptr<Promise<std::shared_ptr<Promise<std::vector<TrackItem>>>>>(std::string)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(String) -> Promise<Promise<Array<TrackItem>>>`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______std__string_java(
    private val function: (String) -> Promise<Promise<Array<TrackItem>>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______std__string {


  /**
   * Calls the wrapped lambda directly, with no JNI hop. Its promise is returned unchanged, and
   * exceptions reach the caller.
   */
  public override fun invoke(mediaId: String): Promise<Promise<Array<TrackItem>>> {
    val __result = function(mediaId)
    return __result
  }
}
