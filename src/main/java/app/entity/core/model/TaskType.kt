/*
 * Declares an enum with exactly two constants, SPEED and CLEAN.
 */
package app.entity.core.model

enum class TaskType {
    SPEED,
    CLEAN
}
