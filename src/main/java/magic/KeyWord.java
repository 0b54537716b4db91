/*
 * A base filter key and value that also carry an optional keyword list, which equality and
 * toString take into account.
 */
package magic;

import java.util.List;

public class KeyWord extends BaseFilter {

    public List<String> keywords;

    public KeyWord(int key, Object val) {
        super(key, val);
    }

    public KeyWord(Object val) {
        super(1, val);
    }

    @Override
    public boolean equals(Object obj) {
        // Base equality must hold first; two null lists count as equal, while null against a list
        // does not.
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof KeyWord)) {
            return false;
        }
        KeyWord other = (KeyWord) obj;
        if (keywords == null) {
            if (other.keywords != null) {
                return false;
            }
        } else if (!keywords.equals(other.keywords)) {
            return false;
        }
        return true;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    @Override
    public int hashCode() {
        // Keywords are left out of the hash, which stays consistent with equals because equal
        // objects are also base-equal.
        return super.hashCode();
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (keywords == null) {
            // Key 1, value x and keywords [a] give KeyWord(1, x,[a]); with no list the result is
            // KeyWord(1,x), each followed by extraInfo().
            sb.append("KeyWord(").append(key).append(",").append(value).append(")");
        } else {
            sb.append("KeyWord(").append(key).append(", ").append(value).append(",").append(keywords).append(")");
        }
        sb.append(extraInfo());
        return sb.toString();
    }

}
