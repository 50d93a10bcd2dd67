package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The pay screens keep replies in DiskCache: a new store counts what its directory already holds
 * (the start-up scan), and what is written reads back as it was.
 */
public class DiskCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storeCountsExistingFilesAndReadsBackWrites() throws Exception {
        File dir = folder.newFolder("cache");
        try (FileWriter a = new FileWriter(new File(dir, "a")); FileWriter b = new FileWriter(new File(dir, "b"))) {
            a.write("12345");
            b.write("123");
        }
        DiskCache cache = new DiskCache(dir);
        for (int i = 0; i < 200 && cache.store.fileCount.get() < 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, cache.store.fileCount.get());
        assertEquals(8, cache.store.totalSize.get());

        cache.write("reply", "hello");
        assertEquals("hello", cache.read("reply"));
        assertEquals(3, cache.store.fileCount.get());
        assertNull(cache.read("missing"));
    }
}
