/*
 * Holds a ZIP extra field's header together with separate local and central byte arrays. Bytes are
 * copied on every read and every write, so callers never hold the stored arrays. When no central
 * data is set, reads of the central bytes and their length fall back to the local values. The
 * header is returned exactly as stored.
 */
package magic;

import org.zeroturnaround.zip.extra.d;

public class ExtraFieldBuffer implements d {
    private byte[] localData;
    private byte[] centralData;
    private ZipShort header;

    /** 复制源字节 */
    private static byte[] copyBytes(byte[] src) {
        if (src != null) {
            int len = src.length;
            byte[] cpy = new byte[len];
            System.arraycopy(src, 0, cpy, 0, len);
            return cpy;
        } else {
            return null;
        }
    }

    public ExtraFieldBuffer() {
    }

    @Override
    public void d(byte[] data, int offset, int length) {
        byte[] buf = new byte[length];
        System.arraycopy(data, offset, buf, 0, length);
        setLocalBytes(buf);
    }

    @Override
    public byte[] e() {
        return copyBytes(localData);
    }

    @Override
    public byte[] f() {
        return centralData != null ? copyBytes(centralData) : e();
    }

    @Override
    public ZipShort c() {
        // Local bytes must be set first; with none, reading localData.length throws
        // NullPointerException. The central length in g() falls back to this call as well.
        return new ZipShort(localData.length);
    }

    @Override
    public ZipShort g() {
        return centralData != null ? new ZipShort(centralData.length) : c();
    }

    @Override
    public ZipShort a() {
        return header;
    }

    /**
     * The slice always becomes the central data. It becomes the local data too only when no local
     * bytes exist yet, so earlier local bytes are left unchanged.
     */
    public void setLocalData(byte[] data, int offset, int length) {
        byte[] buf = new byte[length];
        System.arraycopy(data, offset, buf, 0, length);
        setCentralData(buf);

        if (localData == null) {
            setLocalBytes(buf);
        }
    }

    public void setCentralData(byte[] centralData) {
        this.centralData = copyBytes(centralData);
    }

    public void setHeader(ZipShort header) {
        this.header = header;
    }

    public void setLocalBytes(byte[] localData) {
        this.localData = copyBytes(localData);
    }
}
