// Stand-in for an image loader's cache key (renamed): only the type.
package app.typeface

interface CacheKey
