// Stand-in for a renamed UI-toolkit scroll capture handler: the members this app calls.
package capture

import android.view.ScrollCaptureSession
import unit.PixelRect

interface ScrollCaptureHandler {
    suspend fun captureImage(session: ScrollCaptureSession, rect: PixelRect): PixelRect
}
