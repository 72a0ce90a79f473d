// Stand-in for a renamed library internal (a match candidate).
package app.match

interface Candidate
