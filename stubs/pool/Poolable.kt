/*
 * Stand-in for pool.Poolable, the element type that pool/ObjectPool.release takes: an invented marker name
 * (the library pools it merges, androidx Pools.SimplePool, take any object). Nothing is required of it.
 */
package pool

interface Poolable
