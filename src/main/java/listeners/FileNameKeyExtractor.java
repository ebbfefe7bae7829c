package listeners;

import java.io.File;
import java.util.function.Function;

/** Sort key of the downloaded theme, sticker and font files: their names. */
public final class FileNameKeyExtractor implements Function<File, String> {
    @Override
    public String apply(File file) {
        return file.getName();
    }
}
