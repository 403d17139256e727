/*
 * A RefreshComponent used as a footer, adding no methods.
 */
package refresh.api;

public interface RefreshFooter extends RefreshComponent {
}
