package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JVM callback for a C++ `std::function<std::shared_ptr<Promise<std::shared_ptr<Promise<std::vector<TrackItem>>>>>(MediaSearchRequest)>`.
 * @see Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest_java
 * @see Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest_cxx
 */
@DoNotStrip
@Keep
sealed interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest: Function1<Any, Promise<Promise<Array<TrackItem>>>> {
  /**
   * Invokes the C++ std::function by calling directly into JNI.
   * The function is globally retained until the FBOX containing the C++ `std::function` is destroyed.
   */
  operator fun invoke(request: MediaSearchRequest): Promise<Promise<Array<TrackItem>>>

  /**
   * This is the untyped bridge used when the object is called as a plain Function1. The argument
   * must be a MediaSearchRequest or the cast throws ClassCastException, and the nested promise
   * comes back as Any.
   */
  @DoNotStrip
  @Keep
  @Suppress("unchecked_cast", "RedundantSuppression")
  override fun invoke(p1: Any): Promise<Promise<Array<TrackItem>>> {
    return invoke(request = p1 as MediaSearchRequest)
  }
}
