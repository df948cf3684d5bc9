/*
 * Lets this package name the storage library's key-value store class without its full package
 * path.
 */
package shared.store

typealias KeyValueStore = app.common.lib.storage.local.kv.impl.KeyValueStore
