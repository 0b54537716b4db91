/*
 * Tells the data-binding compiler that VideoView's android:onCompletion, onError, onInfo and
 * onPrepared attributes are set through the matching listener setters, so layouts can bind those
 * listeners by attribute name. The empty class only carries these annotations, and RestrictTo
 * limits its use to the same library.
 */
package magic;

import android.widget.VideoView;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo( RestrictTo.Scope.LIBRARY )
@BindingMethods( { 
@BindingMethod( type = VideoView.class,
                attribute = "android:onCompletion",
                method = "setOnCompletionListener" ),
@BindingMethod( type = VideoView.class,
                attribute = "android:onError",
                method = "setOnErrorListener" ),
@BindingMethod( type = VideoView.class,
                attribute = "android:onInfo",
                method = "setOnInfoListener" ),
@BindingMethod( type = VideoView.class,
                attribute = "android:onPrepared",
                method = "setOnPreparedListener" )
} )
public class VideoViewBindingAdapters {
}
