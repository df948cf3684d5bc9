/*
 * Gives this package the shared clean-up preferences type under the same name.
 */
package app.cleanup.prefs

typealias CleanupPreferences = com.app.common.cleanup.storage.prefs.CleanupPreferences
