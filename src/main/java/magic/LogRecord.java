/*
 * Holds the seven string fields of one log entry and renders them as a single comma-separated line
 * that starts with the current time.
 */
package magic;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LogRecord {

    public String source;
    public String user;
    public String action;
    public String detail;
    public String param1;
    public String param2;
    public String param3;

    public LogRecord(String source, String user, String action, String detail,
                     String param1, String param2, String param3) {
        this.source = source;
        this.user = user;
        this.action = action;
        this.detail = detail;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public String toString() {
        // The timestamp is taken each time toString runs, not when the record is built, and is 17
        // digits long, from year down to milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer _buffer = new StringBuffer(format.format(
                Calendar.getInstance().getTime()));
        _buffer.append("," + this.source);
        _buffer.append("," + this.user);
        _buffer.append("," + this.action);
        _buffer.append("," + this.detail);
        // Non-empty params are cut to their first 20 characters, so a 25-character value keeps 20
        // and a 20-character one is unchanged; empty values pass through as they are. Fields are
        // not escaped, so a comma inside a value reads as an extra column.
        _buffer.append("," + (StringUtils.isEmpty(this.param1) ? this.param1
                : (this.param1.length() >= 20 ? this.param1.substring(0, 20)
                : this.param1)));
        _buffer.append("," + (StringUtils.isEmpty(this.param2) ? this.param2
                : (this.param2.length() >= 20 ? this.param2.substring(0, 20)
                : this.param2)));
        _buffer.append("," + (StringUtils.isEmpty(this.param3) ? this.param3
                : (this.param3.length() >= 20 ? this.param3.substring(0, 20)
                : this.param3)));
        return _buffer.toString();
    }
}
