package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the C++ `std::function<std::shared_ptr<Promise<std::shared_ptr<Promise<std::vector<TrackItem>>>>>(MediaSearchRequest)>`.
 * Holds a strong reference to the C++ `std::function` instance under the hood.
 * This callback is is used to call TypeScript/JS functions from C++.
 */
@Suppress("KotlinJniMissingFunction") // we use fbjni's @DoNotStrip instead.
@DoNotStrip
@Keep
internal class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest_cxx: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest {
  /**
   * Owns the native peer. While this object stays referenced, the C++ std::function stays alive.
   */
  @DoNotStrip
  private val mHybridData: HybridData

  /**
   * Called only from native code. The annotations keep it from being stripped or renamed.
   */
  @DoNotStrip
  @Keep
  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override operator fun invoke(request: MediaSearchRequest): Promise<Promise<Array<TrackItem>>> {
    return invoke_cxx(request)
  }

  /**
   * Implemented in C++, with no Kotlin body, taking the request as is.
   */
  @DoNotStrip
  @Keep
  private external fun invoke_cxx(request: MediaSearchRequest): Promise<Promise<Array<TrackItem>>>
}
