// Stand-in for Glide's DiskCache.Writer (renamed package): only passed, no members called.
package storage

interface EntryWriter
