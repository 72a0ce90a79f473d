// Stand-in for the text field's input trigger flow (renamed flow.TriggerFlow): the member InputSessionCoroutine calls.
package flow

import textfield.InputMethodBridge

interface TriggerFlow {
    suspend fun collectInto(bridge: InputMethodBridge)
}
