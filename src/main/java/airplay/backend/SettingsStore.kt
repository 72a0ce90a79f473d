package airplay.backend

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import preferences.MutablePreferences
import preferences.PreferenceKey
import prefs.CountedInputStream

/**
 * The AirPlay backend's settings, kept in the app's SharedPreferences file [fileName]. [store] edits
 * them and [dataStore] reads them; both are the same store.
 */
class SettingsStore(context: Context, fileName: String = "airplay_settings") {
    val store = Store(context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE))
    val dataStore: Store get() = store

    /** Preferences held in [file]; every edit is written back before the new snapshot is published. */
    class Store(private val file: SharedPreferences) {
        private val lock = Mutex()
        private val current = MutableStateFlow<CountedInputStream?>(null)

        /** The stored preferences; the first value is the snapshot read from the file. */
        fun getData(): Flow<CountedInputStream> = kotlinx.coroutines.flow.flow {
            snapshot()
            current.collect { if (it != null) emit(it) }
        }

        /**
         * Applies [transform] to the stored preferences and writes its result back. Edits run one at
         * a time, so none is lost.
         */
        suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = lock.withLock {
            val before = snapshot()
            val after = transform(before) as CountedInputStream
            withContext(Dispatchers.IO) { write(after) }
            current.value = after
            after
        }

        private suspend fun snapshot(): CountedInputStream =
            current.value ?: withContext(Dispatchers.IO) { read() }.also { current.compareAndSet(null, it) }

        private fun read(): CountedInputStream {
            val values = LinkedHashMap<PreferenceKey, Any>()
            for ((name, value) in file.all) {
                if (value != null) values[PreferenceKey(name)] = value
            }
            return MutablePreferences(values)
        }

        @Suppress("UNCHECKED_CAST")
        private fun write(preferences: CountedInputStream) {
            val editor = file.edit().clear()
            for ((key, value) in preferences.asMap()) {
                val name = (key as PreferenceKey).name
                when (value) {
                    is Long -> editor.putLong(name, value)
                    is Int -> editor.putInt(name, value)
                    is Boolean -> editor.putBoolean(name, value)
                    is Float -> editor.putFloat(name, value)
                    is String -> editor.putString(name, value)
                    is Set<*> -> editor.putStringSet(name, value as Set<String>)
                    else -> throw IllegalArgumentException("Unsupported preference type for $name: ${value?.javaClass}")
                }
            }
            if (!editor.commit()) throw java.io.IOException("Could not write the AirPlay settings")
        }
    }
}
