/*
 * Static helpers for the app's files: writing and reading bytes or UTF-8 text, copying, renaming,
 * deleting trees, reading the end of a log, and handing images to the media store. The methods
 * share no state of their own. The text writers put files under AppConfig.baseDir, and the log
 * reader takes its limit from LogConfig. Failures mostly become a printed stack trace and a
 * neutral return value, so callers must check results or the file itself.
 */
package magic;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;

/**
 * File helpers. Most methods catch I/O errors and log or print them instead of throwing, then
 * return an empty array, empty string, null or false, or just return.
 */
public class FileUtils {//file 相关工具类



    /**
     * Creates the file if it is missing, then overwrites any existing contents. If the parent
     * directory is missing, the exception is logged and nothing is written.
     */
    public static void saveBytesToFile(byte[] bytes,String filePath){
        try {
            File file = new File(filePath);
            Log.e("保存文件", "地址 " + file.getAbsolutePath());
            // FileOutputStream would create the file anyway; createNewFile only adds the logged
            // result.
            if (!file.exists()) {
               boolean isCreateNewFile = file.createNewFile();
                Log.e("保存文件", "isCreateNewFile " + isCreateNewFile);
            }
            // try-with-resources closes the stream even when write throws, and because the stream
            // does not append, the bytes replace the old contents.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (Exception e) {
            // Any exception ends here, including a missing parent directory or no permission, and
            // the caller is told nothing.
            e.printStackTrace();
            Log.e("保存文件", "Exception " + e);
        }
    }


    /**
     * The destination is created or truncated. Errors are only printed, so the caller cannot tell
     * whether the copy happened.
     */
    public static void copyFile(File src, File dst) {
        try (FileChannel inChannel = new FileInputStream(src).getChannel();
             FileChannel outChannel = new FileOutputStream(dst).getChannel()) {
            // Position 0 with the source size asks for the whole file in one call, and the try
            // block closes both channels.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Children are deleted before their directory because File.delete only removes empty
     * directories.
     */
    public static void deleteFileTree(File f) {
        // A missing path is neither a directory nor an existing file, so nothing is deleted for
        // it.
        if (f.isDirectory()){
            File[] files = f.listFiles();
            // listFiles returns null on an I/O error; the directory delete then simply fails.
            if (files != null) {
                for (File file : files) {
                    deleteFileTree(file);
                }
            }
            f.delete();
        } else if (f.exists()){
            f.delete();
        }

    }


    /**
     * Returns false both when the path does not exist and when the delete fails.
     */
    public static boolean deleteFile(String filePath){
        File file = new File(filePath);
        if (file.exists()){
            return file.delete();
        }else {
            Log.e("删除","不存在 ");
        }
        return false;
    }

    /**
     * Uses the same recursion as deleteFileTree, but calls delete on every path, including missing
     * ones, where it just returns false. Results are ignored, so a child that cannot be deleted
     * also leaves its parent in place.
     */
    public static void deleteFileTreeSafely(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O error, so that case is skipped. The delete below
            // then simply returns false.
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteFileTreeSafely(child);
                }
            }
        }
        file.delete();
    }


    /**
     * Path form of deleteFileTreeSafely; a missing path deletes nothing.
     */
    public static void deletePathTree(String path) {
        File f = new File(path);
        deleteFileTreeSafely(f);
    }




    /**
     * Buffer size comes from the file length at call time. Returns an empty array on IOException,
     * never null.
     */
    public static byte[] readFileBytes(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            // The array is sized from the length at this moment, so an empty file yields a
            // zero-length array.
            byte[] binput = new byte[(int) file.length()];
            fis.read(binput);

            return binput;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new byte[0];
    }


    /**
     * RELATIVE_PATH exists only from Android Q. The row is inserted first, and bytes are copied
     * only if both the insert and the stream open succeed.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void saveImageToMediaStore(Context context, File file) {
        // Name and description come from the file, while the MIME type and title are fixed JPEG
        // values whatever the file holds.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.TITLE, "Image.jpg");

        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");

        Uri url = null;

        // insert returns null when the resolver refuses the row, and the copy below is then
        // skipped.
        url = context
                .getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream stream = null;

        // Only the input stream is in try-with-resources; the output stream opened inside it is
        // closed in finally.
        try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {

            if (url != null) {
                stream = context.getContentResolver().openOutputStream(url);
            }

            if (stream != null) {
                // Example: a 10000-byte file is copied as 4096, 4096 and 1808 bytes, then read
                // returns -1 and the loop stops.
                byte[] buffer = new byte[4096];
                int len;
                while (true) {
                    len = inputStream.read(buffer);
                    if (len == -1) break;
                    {
                        stream.write(buffer, 0, len);
                    }
                }
                stream.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Only forwards the Application to AppConfig.init.
     */
    public static void initAppHelper(Application application){
        AppConfig.init(application);
    }


    /**
     * Returns the new File, or null if either path is empty or the rename fails.
     */
    public static File renameFile(String file, String newFile) {

        // Unlike renameFileInDir, this does not check that the source exists; renameTo just fails
        // and null comes back.
        return renameFileInternal(file, newFile);
    }

    /**
     * 读取文件末尾的内容
     */
    public static String readLogTail(String filePath) {
        FileReader fileReader = null;
        try {
            File logFile = new File(filePath);
            // A missing log gives an empty string, and so does any error below.
            if (!logFile.exists()) return "";

            long maxSize = LogConfig.getInstance().getMaxSize();
            long fileSize = logFile.length();
            // Example: file 1500, maxSize 1000 gives offset 500 and a 1000-char buffer. A 300 file
            // gives offset 0 and a 300 buffer.
            long offset = Math.max(0, fileSize - maxSize);

            fileReader = new FileReader(logFile);
            fileReader.skip(offset);

            char[] buffer = new char[(int) Math.min(fileSize, maxSize)];
            fileReader.read(buffer);
            String content = new String(buffer);
            // trim also strips the trailing NUL chars left in the buffer when fewer chars are read
            // than it holds.
            return content.trim();
        } catch (Throwable e) {
            Log.e("LogFileUtils", "readLogText 1 异常 " + e);
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the reader on both the return path and the catch
                // path.
                if (fileReader != null) fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * On Q and later the bytes are copied through MediaStore. Earlier versions register the path
     * and broadcast a scan request.
     */
    public static void scanMediaFile(Context context, File photo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToMediaStore(context, photo);
        } else {
            Intent mediaScanIntent;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Before Q the row points at the existing file through the DATA column instead of
            // copying its bytes.
            values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Uri contentUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", photo);
            } else {
                contentUri = Uri.fromFile(new File(photo.getPath()));
            }

            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            context.sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * Renames inside the same directory. Example: /a/b.txt with "c.txt" becomes /a/c.txt. Returns
     * null if the source is missing or the name is empty.
     */
    public static File renameFileInDir(File from, String newName) {
        if (!from.exists()) {
            return null;
        }

        if (TextUtils.isEmpty(newName)) {
            return null;
        }

        // The parent and name are joined with "/" by hand, so newName is taken as a plain name; a
        // name containing a slash would point into a subdirectory.
        return renameFileInternal(from.getAbsoluteFile().getPath(), from.getParent() + "/" + newName);
    }

    private static File renameFileInternal(String file, String newFile) {
        if (TextUtils.isEmpty(file)) {
            return null;
        }

        if (TextUtils.isEmpty(newFile)) {
            return null;
        }
        File fromFile = new File(file);
        File toFile = new File(newFile);
        // renameTo reports failure by returning false instead of throwing, for example when the
        // target directory is missing.
        if (fromFile.renameTo(toFile)) {
            return toFile;
        } else {
            return null;
        }
    }


    public static String saveJpgToInternal(byte[] jpgByte,String fileName,Context context){
        try {
            String md5 = HashUtil.md5(fileName);
            // Same fileName always maps to the same md5 name, in the directory openFileOutput
            // writes to.
            String path = context.getFilesDir() + "/" + md5 + ".jpg";
            File file = new File(path);
            // An existing file is returned as is, so new bytes for an already used name are not
            // written.
            if (file.exists()) {
                return "file://" + path;
            }
            // MODE_PRIVATE creates or truncates the file and makes it readable only by this app.
            FileOutputStream outputStream = context.openFileOutput(md5 + ".jpg", Context.MODE_PRIVATE);
            outputStream.write(jpgByte);
            outputStream.flush();
            outputStream.close();
            return "file://" + path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Empty string signals failure.
        return "";
    }

    public static void writeTextToDir(String str, String fileName){
        // Overwrites fileName under AppConfig.baseDir.
        writeTextToFile(str,AppConfig.baseDir,fileName,false);
    }


    public static void appendTextToDir(String str, String fileName){
        // Adds to the end of fileName under AppConfig.baseDir, creating the file if it is absent.
        writeTextToFile(str,AppConfig.baseDir,fileName,true);
    }


    /**
     * Encoded as UTF-8. When append is false the file is truncated, even if encoding failed and
     * nothing is written.
     */
    public static void writeText(String str, File newPath, boolean append) {
        byte[] datas = new byte[0];
        try {
            // UTF8 is an accepted alias of UTF-8, which Java always supports, so the catch is not
            // expected to run; if it did, datas would stay empty.
            datas = str.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("FileUtils", "file " + " " + newPath.getAbsolutePath());
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // A missing parent directory makes this throw FileNotFoundException, which is printed,
            // and nothing is written.
            fos = new FileOutputStream(newPath, append);
            bos = new BufferedOutputStream(fos);
            bos.write(datas);
            // 将缓冲区的字节全部刷出
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关流
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * path is the parent directory and fileName the entry inside it.
     */
    public static void writeTextToFile(String str, String path, String fileName,boolean append) {
        // File(path, fileName) joins the two with the platform separator.
        File newPath = new File(path, fileName);
        writeText(str, newPath, append);
    }
}
