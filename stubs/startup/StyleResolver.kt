// Joins the short name startup.StyleResolver to androidx.startup's Initializer (no stand-in body).
package startup

typealias StyleResolver<T> = androidx.startup.Initializer<T>
