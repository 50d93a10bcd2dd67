/*
 * Writes a file or a whole directory tree into a ZipOutputStream the caller opened, recursing into
 * folders. Each file entry gets a name not yet in the caller's set of used names. Entries carry
 * only the name passed as entryName, so files from nested folders land at the top level of the
 * archive, which is why the renaming step is needed. The stream and the set are shared across all
 * recursive calls.
 */
package app.feedback;

import app.fields.StringFieldAppender;

import strings.StringUtils;

import textutil.CharStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Utility for zipping files recursively with duplicate name avoidance.
 */
public final class ZipUtils {
    public static final String TAG;

    static {
        char[] cs = new char[8];
        for (int i = 0; i < 8; i++) {
            int c = "JmpiYxmp".charAt(i);
            // Shift printable ASCII characters within a 94-character range
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        TAG = CharStrings.build(cs, "GE#");
    }

    public static void addToZip(
            String baseDir, String entryName,
            ZipOutputStream zipOut,
            LinkedHashSet<String> usedPaths) throws IOException {
        File fileToZip = new File(unnamed.StringHelper.concat(baseDir, entryName));
        // A missing path is skipped silently rather than raising an error.
        if (!fileToZip.exists())
            return;

        if (fileToZip.isFile()) {
            String finalName = entryName;

            // Ensure unique name within zip
            if (usedPaths.contains(finalName)) {
                // A collision inserts a counter before the dot found here. If 'log.txt' is taken,
                // the loop tries 'log(1).txt', then 'log(2).txt', until one is free; names without
                // a dot get the counter at the end.
                int dotIdx = StringUtils.indexOfChar(finalName, '.', 0, 6);
                String base = (dotIdx != -1) ? finalName.substring(0, dotIdx) : finalName;
                String ext = (dotIdx != -1) ? finalName.substring(dotIdx) : "";

                int counter = 1;
                do {
                    finalName = base + "(" + counter + ")" + ext;
                    counter++;
                } while (usedPaths.contains(finalName));
            }

            usedPaths.add(finalName);

            ZipEntry entry = new ZipEntry(finalName);
            // The input stream opens before putNextEntry, so a file that can't be opened throws
            // before any entry is started. Try-with-resources closes the stream either way.
            try (FileInputStream fis = new FileInputStream(fileToZip)) {
                zipOut.putNextEntry(entry);

                byte[] buffer = new byte[4096];
                int length;
                while ((length = fis.read(buffer)) != -1)
                    zipOut.write(buffer, 0, length);

                zipOut.closeEntry();
            }
        } else {
            // Recursively add contents of folders
            String[] children = fileToZip.list();
            // list() returns null for a folder that can't be listed, and that folder is skipped.
            if (children != null) {
                for (String child : children) {
                    String childPath = StringFieldAppender.join(
                            baseDir, entryName, "/");
                    addToZip(childPath, child, zipOut, usedPaths);
                }
            }
        }
    }
}
