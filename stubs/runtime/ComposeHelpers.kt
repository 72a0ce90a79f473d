// Stand-in for a renamed UI-toolkit internal (composer helpers): the members this app calls.
package runtime

object ComposeHelpers {
    /** The changed flags passed on to a child call; the stand-in composer passes them unchanged. */
    @JvmStatic fun changedFlags(flags: Int): Int = flags

    /** Sets a node property through the composer. */
    @JvmStatic fun setValue(value: Any?, updater: Any?, composer: ComposerApi) {
        (composer as ComposerImplementation).apply(value, updater)
    }

    /** Runs a node update that takes no value. */
    @JvmStatic fun applyUpdate(composer: ComposerApi, updater: Any?) {
        (composer as ComposerImplementation).apply(Unit, updater)
    }
}
