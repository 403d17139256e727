/*
 * A RefreshComponent that also answers enableHorizontalDrag with a boolean.
 */
package refresh.api;

public interface RefreshHeader extends RefreshComponent {

    boolean enableHorizontalDrag(boolean enable);
}
