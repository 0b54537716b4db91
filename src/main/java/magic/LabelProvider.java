/*
 * Supplies an object's label as a CharSequence, which may be null; use is limited to the library
 * group.
 */
package magic;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo( RestrictTo.Scope.LIBRARY_GROUP_PREFIX )
public interface LabelProvider {

    /**
     * 获取这个对象的标签
     */
    @Nullable
    public CharSequence getLabel();
}
