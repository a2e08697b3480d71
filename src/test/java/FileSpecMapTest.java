import static org.junit.Assert.assertEquals;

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
        for(String name : new String[]{"notes.txt", "Makefile"}){
            FileSpecMap map = new FileSpecMap(name);
            assertEquals("", map.getLineComment());
            assertEquals("", map.getAreaCommentStart());
            assertEquals("", map.getAreaCommentEnd());
        }
    }
}
