package magic;

import java.util.ArrayList;

public interface ResultCallback3<T> {
    void onResult(ArrayList<T> result);
    void onCancel();
}
