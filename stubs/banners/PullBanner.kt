// Stand-in for a renamed UI-toolkit internal (a banner's parameters): the members this app calls.
package banners

class PullBanner(val modifier: Any?, val content: Any?)
