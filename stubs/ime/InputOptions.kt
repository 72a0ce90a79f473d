// Stand-in for a renamed UI-toolkit input method options holder.
package ime

interface InputOptions
