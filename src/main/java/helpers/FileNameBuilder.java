package helpers;

public class FileNameBuilder {
    /** A file name of the prefix, an underscore, the stamp and the suffix: "Wallpaper_20240101_120000.jpg". */
    public static String build(String prefix, String stamp, String suffix) {
        return prefix + "_" + stamp + suffix;
    }
}
