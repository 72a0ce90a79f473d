// Stand-in for a renamed library task spec: the hooks run around the task.
package tasks

interface TaskSpec {
    /** (suspend () -> Any?)? run before the task. */
    val beforeRun: Any?

    /** (suspend () -> Any?)? run after the task, also when it fails. */
    val afterRun: Any?
}
