/*
 * Merges the Observer and Disposable contracts into one type that implementers can pass around.
 */
package magic;

public interface CombinedListener extends Observer, Disposable {
}
