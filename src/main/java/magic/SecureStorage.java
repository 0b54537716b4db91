/*
 * Stores string values in named preference files in encrypted form. putSecureValue encrypts with
 * CipherHelper and writes a one-entry map through PrefsStore, and getSecureValue reads the stored
 * text and decrypts it with the same key. Both methods lock on the class, so a read never overlaps
 * a write made through this class.
 */
package magic;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SecureStorage {
    public static String getSecureValue(Context context, String prefsName, String key) {
        synchronized (SecureStorage.class) {
            if (context == null || StringUtils.isEmpty(prefsName)
                    || StringUtils.isEmpty(key)) {
                // Null is returned for a missing context, blank names, a missing or empty stored
                // value, and any failure while decrypting, so callers cannot tell these cases
                // apart.
                return null;
            }

            try {
                String value = PrefsStore.getString(context, prefsName, key, "");
                if (StringUtils.isEmpty(value)) {
                    return null;
                }
                value = CipherHelper.decrypt(
                        CipherHelper.getKey(),
                        value);
                return value;
            } catch (Throwable t) {
                return null;
            }
        }
    }

    public static void putSecureValue(Context context, String prefsName, String key,
                                      String value) {
        synchronized (SecureStorage.class) {
            if (StringUtils.isEmpty(prefsName) || StringUtils.isEmpty(key)) {
                return;
            }

            if (context == null) {
                return;
            }

            try {
                value = CipherHelper.encrypt(
                        CipherHelper.getKey(),
                        value);

                Map<String, String> prefKVMap = new HashMap<>();
                prefKVMap.put(key, value);

                PrefsStore.putValues(context, prefsName, prefKVMap);
            } catch (Throwable t) {
            }
        }
    }
}
