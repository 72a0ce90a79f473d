// Stand-in for renamed library internals (a host and its options): only the types.
package host

interface HostOwner

interface HostOptions
