/*
 * Empty marker: the KotlinTypeMarker whose lower bound getLowerBound reads.
 */
package type.model;

public interface FlexibleTypeMarker extends KotlinTypeMarker {
}
