// Stand-in for renamed UI-toolkit internals (a packed value and its wrapper): the members this app calls.
package audio

class AudioFocusChangeListener(val value: Int) {
    companion object {
        @JvmStatic
        fun fromValue(value: Int): AudioFocusChangeListener = AudioFocusChangeListener(value)
    }
}

class FocusValue(val listener: AudioFocusChangeListener)
