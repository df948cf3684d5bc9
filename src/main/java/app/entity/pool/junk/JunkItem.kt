/*
 * Makes the cleanup JunkItem type usable under this package's name.
 */
package app.entity.pool.junk

typealias JunkItem = app.main.data.clean.junk.JunkItem
