package app.types

/**
 * Root marker interface without members (Leaf, Marker and EnumList extend it)
 */
interface Base
