// Stand-in for a renamed UI-toolkit platform text input session: the members this app calls.
package platform

import textfield.InputRequestFactory

interface TextInputSession {
    /** Starts input with connections made from [request]; returns only by being cancelled. */
    suspend fun startInput(request: InputRequestFactory): Nothing
}
