// Stand-in for a renamed transport-runtime internal (default delivery settings).
package app.transport

class DeliveryDefaults {
    companion object {
        @JvmField val DEFAULT = DeliveryDefaults()
    }
}
