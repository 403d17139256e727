/*
 * Holds an untyped lower and upper bound pair with data-class equality and copying.
 */
package app.kotlintype

data class  ApproximationBounds(
    val  lower: Any?,
    val upper: Any?
)
