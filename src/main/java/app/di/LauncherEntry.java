/*
 * Empty abstract type with no members or behaviour.
 */
package app.di;

public abstract class LauncherEntry {
}
