/*
 * Checks that FileSpecMap picks comment markers by file extension and closes the settings files it
 * reads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * 拡張子ごとの設定ファイルの読み込みを確かめるテスト.
 */
public class FileSpecMapTest{
    @Test
    public void javaNameGetsJavaMarkers() throws Exception{
        FileSpecMap map = new FileSpecMap("Main.java");
        assertEquals("//", map.getLineComment());
        assertEquals("/*", map.getAreaCommentStart());
        assertEquals("*/", map.getAreaCommentEnd());
    }

    @Test
    public void unknownExtensionAndNameWithoutDotFallBackToDefault() throws Exception{
        // Makefile has no dot at all, yet it gets the same empty markers as an unknown extension.
        for(String name : new String[]{"notes.txt", "Makefile"}){
            FileSpecMap map = new FileSpecMap(name);
            assertEquals("", map.getLineComment());
            assertEquals("", map.getAreaCommentStart());
            assertEquals("", map.getAreaCommentEnd());
        }
    }

    @Test
    public void settingsFilesAreClosedAfterReading() throws Exception{
        // Building many maps would leave descriptors open if reading did not close the files.
        for(int i=0; i<20; i++){
            new FileSpecMap("Main.java");
            new FileSpecMap("notes.txt");
        }
        // On Linux, /proc/self/fd lists this process's open descriptors as symbolic links to their
        // targets, so a link ending in .properties means a settings file is still open.
        for(File fd : new File("/proc/self/fd").listFiles()){
            if(Files.isSymbolicLink(fd.toPath()))
                assertFalse(Files.readSymbolicLink(fd.toPath()).toString().endsWith(".properties"));
        }
    }
}
