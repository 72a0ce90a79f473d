package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<std::shared_ptr<Promise<std::shared_ptr<Promise<std::vector<BrowseItem>>>>>(std::string)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(String) -> Promise<Promise<Array<BrowseItem>>>`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_BrowseItem______std__string_java(
    private val function: (String) -> Promise<Promise<Array<BrowseItem>>>
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_BrowseItem______std__string {


  /**
   * Calls the wrapped lambda directly, with no JNI hop. Its nested promise is returned unchanged,
   * and any exception it throws reaches the caller.
   */
  public override fun invoke(parentId: String): Promise<Promise<Array<BrowseItem>>> {
    val __result = function(parentId)
    return __result
  }
}
