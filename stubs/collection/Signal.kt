// Stand-in for a library's signal object (renamed package): the constructor this app calls.
package collection

class Signal
