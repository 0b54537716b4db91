/*
 * Copies a source named by a path or uri string to a destination path derived from the context and
 * suffixes, returning that path when the copy reports success and null otherwise.
 */
package magic;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileCopier {

    public static String copyFile(Context context, String input, String fileSuffix) {
        return copyFileWithSuffix(context, input, fileSuffix, "");
    }

    public static String copyFileWithSuffix(Context context, String input, String fileSuffix, String suffix) {
        try {
            if (MimeTypeUtils.i(input))
                return null;

            String path = j61.d(context, fileSuffix, suffix);

            // content uris are opened through the resolver, anything else as a file path
            if (j61.v(MimeTypeUtils.d(input) ? h61.a(context, Uri.parse(input))
                    : new FileInputStream(input), new FileOutputStream(path))) {
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
