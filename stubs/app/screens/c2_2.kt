// Stand-in for a renamed UI-toolkit state (app.screens.c2_2): callers only pass it along.
package app.screens

class c2_2
