/*
 * Empty interface that declares no methods and serves only as a type.
 */
package magic;

public interface Marker2 {

}
