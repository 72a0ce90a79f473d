// Stand-in for a renamed transport-runtime internal (the upload scheduler).
package app.transport

interface DeliveryScheduler
