/*
 * Tells the data-binding compiler that the ExpandableListView attributes android:onChildClick,
 * onGroupClick, onGroupCollapse and onGroupExpand are set through the view's matching listener
 * setters. This lets layouts assign those listeners by attribute name. The class body is empty:
 * all the information sits in the annotations, and RestrictTo limits use to the same library.
 */
package magic;

import android.widget.ExpandableListView;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo( RestrictTo.Scope.LIBRARY )
@BindingMethods( { 
@BindingMethod( type = ExpandableListView.class,
                attribute = "android:onChildClick",
                method = "setOnChildClickListener" ),
@BindingMethod( type = ExpandableListView.class,
                attribute = "android:onGroupClick",
                method = "setOnGroupClickListener" ),
@BindingMethod( type = ExpandableListView.class,
                attribute = "android:onGroupCollapse",
                method = "setOnGroupCollapseListener" ),
@BindingMethod( type = ExpandableListView.class,
                attribute = "android:onGroupExpand",
                method = "setOnGroupExpandListener" )
} )
public class ExpandableListBindingAdapters {
}
