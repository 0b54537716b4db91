/*
 * Hosts a map inside a platform Fragment by forwarding each lifecycle callback to a
 * MapFragmentDelegate that getDelegate creates lazily and then reuses. newInstanceWithOptions
 * stores serialized MapOptions in the arguments, and onCreateView hands those arguments to the
 * delegate when there is no saved state. getMap wraps the delegate's MapDelegate in an AMap once
 * and caches it. RemoteExceptions from lifecycle calls are logged and swallowed, and getMap is the
 * one place that rethrows them, as RuntimeRemoteException.
 */
package magic;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.mapcore2d.m;

/**
 * 继承{@link Fragment Fragment}的组件，把生命周期转发给{@link MapFragmentDelegate MapFragmentDelegate}，
 * 并提供{@link AMap AMap}类的实例。
 */
public class MapFragment extends Fragment {
    /**
     * Created on the first getDelegate call and kept from then on.
     */
    private MapFragmentDelegate delegate;
    /**
     * Once set, this wrapper is reused for as long as the delegate keeps returning a non-null
     * MapDelegate.
     */
    private AMap map;

    public static MapFragment newInstance() {
        return newInstanceWithOptions(new MapOptions());
    }

    /**
     * 创建MapFragment，并把序列化后的地图参数存入arguments的"MapOptions"键下。
     *
     * @param mapOptions {@link MapOptions MapOptions}
     */
    public static MapFragment newInstanceWithOptions(MapOptions mapOptions) {
        MapFragment mapFragment = new MapFragment();
        Bundle args = new Bundle();
        // The parcel is recycled in the finally block even when writing fails.
        Parcel parcel = Parcel.obtain();
        try {
            mapOptions.writeToParcel(parcel, 0);
            args.putByteArray("MapOptions", parcel.marshall());
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            parcel.recycle();
        }
        mapFragment.setArguments(args);
        return mapFragment;
    }

    /**
     * 获取地图的实例。
     *
     * @return {@link AMap AMap}的实例；代理或其地图为空时返回null。
     */
    public AMap getMap() {
        MapFragmentDelegate delegate = getDelegate();
        if (null == delegate) {
            return null;
        }
        MapDelegate mapDelegate = null;
        try {
            mapDelegate = delegate.getMap();
            // A null MapDelegate yields null without creating or clearing the cached AMap.
            if (null == mapDelegate) {
                return null;
            }
            if (this.map == null) {
                this.map = new AMap(mapDelegate);
            }
            return this.map;
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "getMap");
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * 获取MapFragment运行的MapFragmentDelegate，必要时先创建；有Activity时把它交给代理。
     *
     * @return {@link MapFragmentDelegate
     * MapFragmentDelegate}接口
     */
    public MapFragmentDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new m();
        }
        if (getActivity() != null) {
            // The activity is pushed to the delegate on every call while attached, and when
            // getActivity returns null the delegate keeps whatever it was given last.
            this.delegate.setActivity(getActivity());
        }
        return this.delegate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getDelegate().onCreate(bundle);
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onCreate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // Falling back to the arguments when there is no saved state lets the options from
            // newInstanceWithOptions reach the delegate on first creation.
            if (bundle == null) {
                bundle = getArguments();
            }
            return getDelegate().onCreateView(layoutInflater, viewGroup, bundle);
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onCreateView");
            // On failure the fragment gets no view.
            return null;
        }
    }

    @Override
    public void onDestroy() {
        try {
            getDelegate().onDestroy();
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onDestroy");
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            getDelegate().onDestroyView();
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onDestroyView");
        }
        super.onDestroyView();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attributeSet, Bundle bundle) {
        super.onInflate(activity, attributeSet, bundle);
        try {
            // The delegate receives default MapOptions here, and attributeSet is not read.
            getDelegate().onInflate(activity, new MapOptions(), bundle);
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onInflate");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            getDelegate().onLowMemory();
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onLowMemory");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getDelegate().onPause();
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onPause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getDelegate().onResume();
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onResume");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            // The delegate writes its state into the bundle before super saves the fragment's own
            // state.
            getDelegate().onSaveInstanceState(bundle);
        } catch (RemoteException e) {
            com.amap.api.mapcore2d.a1.l(e, "MapFragment", "onSaveInstanceState");
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }
}
