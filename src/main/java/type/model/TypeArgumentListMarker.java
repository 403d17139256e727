/*
 * Empty marker: the TypeArgumentMarker returned by asTypeArgumentList.
 */
package type.model;

public interface TypeArgumentListMarker extends TypeArgumentMarker {
}
