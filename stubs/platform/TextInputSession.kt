// Stand-in for the UI toolkit's platform text input session (renamed platform.TextInputSession): the member InputSessionCoroutine calls.
package platform

import textfield.InputRequestFactory

interface TextInputSession {
    /** Starts input with the request and suspends until the session is cancelled. */
    suspend fun startInput(request: InputRequestFactory): Nothing
}
