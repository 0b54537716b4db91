/*
 * Carries one app entry between screens. It is filled from the package manager or the virtual
 * space, passed through Intent extras as a Parcelable, and rebuilt on the other side. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Adding or reordering a
 * field means changing both together, or every later field is read from the wrong position.
 * Booleans travel as single bytes, 1 for true and 0 for false.
 */
package com.example.droidplugindemo.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** An app cloned into the virtual space (or the grid's add tile when isAddIcon). */
public class AppItemEx implements Parcelable {
    private String packageName;
    private int userId;
    private String appName;
    private String iconUri;
    private Bitmap appIcon;
    private boolean isDevInstall;
    private boolean isAddIcon;

    public AppItemEx() {
    }

    protected AppItemEx(Parcel in) {
        packageName = in.readString();
        userId = in.readInt();
        appName = in.readString();
        iconUri = in.readString();
        // The bitmap is read with Bitmap's own class loader, matching the writeParcelable call
        // that stores it inline in the parcel.
        appIcon = in.readParcelable(Bitmap.class.getClassLoader());
        // Any nonzero byte reads back as true.
        isDevInstall = in.readByte() != 0;
        isAddIcon = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(userId);
        dest.writeString(appName);
        dest.writeString(iconUri);
        dest.writeParcelable(appIcon, flags);
        dest.writeByte((byte) (isDevInstall ? 1 : 0));
        dest.writeByte((byte) (isAddIcon ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcelable requires this static field; the platform looks it up by name to rebuild instances
     * from a parcel.
     */
    public static final Creator<AppItemEx> CREATOR = new Creator<AppItemEx>() {
        @Override
        public AppItemEx createFromParcel(Parcel in) {
            return new AppItemEx(in);
        }

        @Override
        public AppItemEx[] newArray(int size) {
            return new AppItemEx[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public Bitmap getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Bitmap appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isDevInstall() {
        return isDevInstall;
    }

    public void setDevInstall(boolean devInstall) {
        isDevInstall = devInstall;
    }

    public boolean isAddIcon() {
        return isAddIcon;
    }

    public void setAddIcon(boolean addIcon) {
        isAddIcon = addIcon;
    }

    @Override
    public String toString() {
        // Leaves out the icon, the URI and both flags, so log lines show only the package, user
        // and label.
        return "AppItemEx{" + packageName + ", user " + userId + ", " + appName + "}";
    }
}
