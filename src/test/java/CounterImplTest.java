/*
 * Checks how CounterImpl sorts lines into total, comment, blank and valid counts. Each sample is
 * written to a temporary file, and its comment markers come from FileSpecMap by file name, so the
 * marker lookup and the count are tested together.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 行の数え方を、FileSpecMapが読み込む設定で確かめるテスト.
 */
public class CounterImplTest{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void lineAndBlockCommentsAreComments() throws Exception{
        // Of the six lines, the first, second, third and fifth are comment. The empty line inside
        // the block counts as blank instead, which leaves only the last line as valid.
        CountResult result = count("Main.java",
            "// line\n/* block\n * inside\n\n   */\nint a;\n");
        assertEquals(6, result.getTotalLineNum());
        assertEquals(4, result.getCommentLineNum());
        assertEquals(1, result.getBlankLineNum());
        assertEquals(1, result.getValidLineNum());
    }

    @Test
    public void codeBesideBlockCommentIsCode() throws Exception{
        // Each line has code outside a comment, including the line that closes a block opened on
        // the line before, so all four lines stay valid.
        CountResult result = count("Main.java",
            "int a; /* c */\n/* c */ int b;\nint c; /* open\n */ int d;\n");
        assertEquals(4, result.getTotalLineNum());
        assertEquals(0, result.getCommentLineNum());
        assertEquals(4, result.getValidLineNum());
    }

    @Test
    public void emptyMarkersCountNoComments() throws Exception{
        // A .txt name gets empty markers, so text shaped like comments is not counted as comment.
        CountResult result = count("notes.txt", "// line\n/* block */\n");
        assertEquals(2, result.getTotalLineNum());
        assertEquals(0, result.getCommentLineNum());
    }

    @Test
    public void unreadableFileGivesZeroCounts(){
        String missing = new File(tmp.getRoot(), "none.java").getPath();
        // A path that was never created gives all-zero counts rather than an exception, since this
        // test declares no throws.
        CountResult result = new CounterImpl().count(missing, "//", "/*", "*/");
        assertEquals(0, result.getTotalLineNum());
        assertEquals(0, result.getCommentLineNum());
        assertEquals(0, result.getBlankLineNum());
    }

    private CountResult count(String name, String text) throws Exception{
        File file = tmp.newFile(name);
        Files.writeString(file.toPath(), text);
        FileSpecMap map = new FileSpecMap(file.getName());
        return new CounterImpl().count(file.getAbsolutePath(), map.getLineComment(), map.getAreaCommentStart(), map.getAreaCommentEnd());
    }
}
