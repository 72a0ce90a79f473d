// Stand-in for a renamed pre-draw listener type: Android's ViewTreeObserver.OnPreDrawListener.
package listeners

typealias PreDrawListener = android.view.ViewTreeObserver.OnPreDrawListener
