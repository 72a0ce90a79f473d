// Stand-in for Compose Foundation's Orientation (B.Y0).
package B

enum class Y0 {
    Vertical,
    Horizontal,
}
