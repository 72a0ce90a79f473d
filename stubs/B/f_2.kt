// Stand-in for a renamed UI-toolkit drag block (B.f_2); callers only pass it along.
package B

interface f_2
