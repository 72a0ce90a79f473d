// okio's ResourceFileSystem (okio.internal.ResourceFileSystem is internal in the okio jar, so this code cannot name it) under the name this app calls: okio's FileSystem, with R8's outlined initializer of its class path roots (ResourceFileSystem.lazyInit).
package okioresources

import okio.FileSystem

typealias ResourceFileSystem = FileSystem

/**
 * The class path roots of okio's resource file system [fileSystem], as its lazy roots property
 * computes them, through the accessors the okio jar compiled for that property.
 */
fun FileSystem.Companion.lazyInit(fileSystem: FileSystem): Any? {
    val type = fileSystem.javaClass
    if (type.name != "okio.internal.ResourceFileSystem") {
        throw ClassCastException("${type.name} is not okio.internal.ResourceFileSystem")
    }
    val classLoader = type.getMethod("access\$getClassLoader\$p", type).invoke(null, fileSystem)
    return type.getMethod("access\$toClasspathRoots", type, ClassLoader::class.java).invoke(null, fileSystem, classLoader)
}
