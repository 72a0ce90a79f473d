// Stand-in for Glide's cache Key (renamed package): only passed, no members called.
package keys

interface CacheKey
