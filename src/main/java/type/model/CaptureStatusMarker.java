/*
 * Empty marker taken by TypeSystemContext's capture-status argument queries.
 */
package type.model;

public interface CaptureStatusMarker {
}
