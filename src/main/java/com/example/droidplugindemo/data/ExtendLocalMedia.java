/*
 * Extends the picture library's LocalMedia with two extra fields, res and dataStr. They are set
 * and read through plain accessors, and neither is derived from the other or from the inherited
 * media fields.
 */
package com.example.droidplugindemo.data;

import com.luck.picture.lib.entity.LocalMedia;

/** A document file found on the device: the media fields, its icon and its date text. */
public class ExtendLocalMedia extends LocalMedia {
    private int res;
    private String dataStr;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }
}
