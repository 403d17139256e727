package app.types

/**
 * Marker interface with a nested child marker
 */
interface Marker : Base {
    /**
     * Child extends Base directly, not Marker, so it isn't a Marker.
     */
    interface Child : Base
}
