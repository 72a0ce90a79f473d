// Stand-in for a renamed reflection type reference: the Java class it names.
package app.reflect

class TypeReference(val type: Class<*>)
