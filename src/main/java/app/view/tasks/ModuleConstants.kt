package app.view.tasks

// Resolves the host class name when first loaded
object ModuleConstants {
    /**
     * Reading this value first loads the object and runs its init block.
     */
    val INITIAL_VALUE = 0

    init {
        ViewHost::class.simpleName
    }
}
