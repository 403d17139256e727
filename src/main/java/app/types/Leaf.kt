package app.types

/**
 * Marker interface without members
 */
interface Leaf : Base
