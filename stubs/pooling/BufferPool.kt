// Stand-in for a renamed server-library buffer pool.
package pooling

interface BufferPool
