/*
 * Declares no members, so it only marks types as location results.
 */
package app.location;

public interface LocationInfo {

}
