/*
 * Marker with no members: fragments that implement it are members-injected by
 * AndroidInjectionHelper just before they attach.
 */
package app.android.qluework.polisi110.di2;

public interface Injectable {
}
