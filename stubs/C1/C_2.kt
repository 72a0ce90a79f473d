// Stand-in for a renamed UI-toolkit rectangle source.
package C1

interface C_2
