/*
 * Mutable record of one media file's path, name, MIME type, title, size and last-modified time.
 */
package magic;

public class MediaItemInfo {
    public String path;
    public String name;
    public String mimeType;
    public long lastModified;
    public long size;
    public String title;

    /**
     * Strings start empty and numbers start at zero, so the getters return non-null values until a
     * setter is given null.
     */
    public MediaItemInfo() {
        this.path = "";
        this.name = "";
        this.mimeType = "";
        this.title = "";
        this.lastModified = 0;
        this.size = 0;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }
}
