package zj.health.zyyy.doctor.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

/**
 * An intent that opens a file in the app that views its type.
 */
public final class FileOpenUtils {

    private FileOpenUtils() {
    }

    /** A VIEW intent for the file, with the MIME type taken from its extension. */
    public static Intent getFileIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the intent to be started from a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), getMimeType(path));
        return intent;
    }

    private static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
        if (ext.equals("pdf")) {
            return "application/pdf";
        } else if (ext.equals("doc") || ext.equals("docx")) {
            return "application/msword";
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
            return "application/vnd.ms-excel";
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            return "application/vnd.ms-powerpoint";
        } else if (ext.equals("txt")) {
            return "text/plain";
        } else if (ext.equals("htm") || ext.equals("html")) {
            return "text/html";
        } else if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif") || ext.equals("bmp")) {
            // Images, audio and video get wildcard subtypes, so any viewer for that family is
            // offered.
            return "image/*";
        } else if (ext.equals("mp3") || ext.equals("wav") || ext.equals("amr")) {
            return "audio/*";
        } else if (ext.equals("mp4") || ext.equals("3gp")) {
            return "video/*";
        } else if (ext.equals("apk")) {
            return "application/vnd.android.package-archive";
        }
        return "*/*";
    }
}
