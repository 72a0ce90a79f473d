// Stand-in for react-native-screens' StackHost and its pending operations (renamed package): the members this app calls.
package app.screens.stack

import stackhost.ScreenAttachOperation
import stackhost.ScreenDetachOperation

/** Screen attach and detach operations waiting for the stack's next update. */
class StackOperationQueue {
    val attachOperations: MutableList<ScreenAttachOperation> = ArrayList()

    val detachOperations: MutableList<ScreenDetachOperation> = ArrayList()
}

open class StackHost {
    val operationQueue = StackOperationQueue()
}
