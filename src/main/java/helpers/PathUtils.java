package helpers;

public class PathUtils {
    /** The folder path with the child path after it, one '/' between them. */
    public static String join(String folder, String child) {
        return folder.replaceAll("/+$", "") + "/" + child.replaceAll("^/+", "");
    }
}
