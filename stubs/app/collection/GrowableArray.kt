// Stand-in for a renamed library internal (an array with a fill count).
package app.collection

class GrowableArray(var items: Array<java.lang.ref.Reference<*>?>, var size: Int)
