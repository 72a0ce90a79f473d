// Stand-in for a renamed library type (owners.LifecycleTask): an observer built by kind.
package owners

class LifecycleTask(val kind: Int, val payload: Any)
