/*
 * Adapts the nineoldandroids Property to Float values: set unboxes the value and passes it to the
 * primitive setValue that subclasses implement.
 */
package magic;

public abstract class FloatProperty<T> extends com.nineoldandroids.util.Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class,name);
    }

    @Override
    final public void set(T object, Float value) {
        setValue(object,value);
    }

    public abstract void setValue(T object, float value);
}
