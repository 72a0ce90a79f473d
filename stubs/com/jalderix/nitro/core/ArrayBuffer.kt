// Stand-in for the Nitro core's ArrayBuffer: binary data shared with JS, held in a ByteBuffer.
package com.jalderix.nitro.core

import java.nio.ByteBuffer

/**
 * Wraps the given buffer without copying it.
 */
class ArrayBuffer(val buffer: ByteBuffer)
