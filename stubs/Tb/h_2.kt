// Stand-in for a renamed UI-toolkit size value.
package Tb

interface h_2
