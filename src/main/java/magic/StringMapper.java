/*
 * Maps one name string to another through translate.
 */
package magic;

public interface StringMapper {
    public String translate( java.lang.String name );
}
