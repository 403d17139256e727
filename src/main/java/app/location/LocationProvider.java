/*
 * Exposes a single method that hands out a LocationInfo.
 */
package app.location;

public interface LocationProvider {

    LocationInfo getLocation();

}
