/*
 * Accepts log events whose marker matches any registered name. addMarkerName grows the list, and
 * matches checks the event's marker, including the markers it references, against each name in
 * turn.
 */
package magic;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Marker;

public class MarkerFilter extends MarkerFilterBase<LogEvent> {

    public List<String> markerNames = new ArrayList();

    public void addMarkerName(String marker) {
        markerNames.add(marker);
    }

    @Override
    public boolean matches(LogEvent event) throws NullPointerException, FilterException {
        Marker marker = event.getMarker();
        // An event without a marker never matches, and neither does any event when the list is
        // empty.
        if (marker == null) {
            return false;
        }
        for (String markerName : markerNames) {
            if (marker.contains(markerName)){
                return true;
            }
        }
        return false;
    }

}
