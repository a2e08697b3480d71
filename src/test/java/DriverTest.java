/*
 * Runs Driver.main on a temporary folder and reads back output.csv, which resolves against the
 * working directory. The tests check the header, one row per file below the folder (nested ones
 * included) and the figures in each column. A missing folder must raise FileNotFoundException
 * before any report exists, and a plain file given as the argument gets no row for itself.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Driver.mainから計測、CSV出力までを通して確かめるテスト.
 * Driverの結果はmainの呼び出しをまたいで残るので、行はファイルのパスで探す.
 */
public class DriverTest{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File output = new File("output.csv");

    @Test
    public void everyFileBelowTheFolderGetsOneRow() throws Exception{
        File top = tmp.newFile("top.txt");
        tmp.newFolder("sub");
        File nested = tmp.newFile("sub/Makefile");
        Files.writeString(nested.toPath(), "all:\n\n\techo ok\n");

        Driver.main(new String[]{tmp.getRoot().getPath()});

        assertEquals(1, rowsOf(top).size());
        List<String[]> rows = rowsOf(nested);
        assertEquals(1, rows.size());
        // Columns 4 and 8 hold the total and blank line counts: the Makefile text has three lines,
        // one of them empty.
        assertEquals("3", rows.get(0)[4]);
        assertEquals("1", rows.get(0)[8]);
    }

    @Test
    public void reportHasHeaderAndFiguresPerFile() throws Exception{
        File empty = tmp.newFile("empty.txt");
        File text = tmp.newFile("text.txt");
        Files.writeString(text.toPath(), "a\n\nb\nc\n");

        Driver.main(new String[]{tmp.getRoot().getPath()});

        List<String> lines = Files.readAllLines(output.toPath());
        assertEquals("項番,ファイル名,最終更新日時,ファイルサイズ,トータル行数,有効行数,コメント行数,コメント比率,空白行数,空白行比率", lines.get(0));
        String[] row = rowsOf(text).get(0);
        assertEquals(10, row.length);
        // Column 2 is the last-modified time in year/month/day hour:minute form.
        assertTrue(row[2].matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
        // The text is seven bytes in four lines, one of them empty, so valid is 3, comment is 0
        // and the blank ratio is 1/4 = 0.25.
        assertEquals("7", row[3]);
        assertEquals("4", row[4]);
        assertEquals("3", row[5]);
        assertEquals("0", row[6]);
        assertEquals("0.0", row[7]);
        assertEquals("1", row[8]);
        assertEquals("0.25", row[9]);
        String[] emptyRow = rowsOf(empty).get(0);
        assertEquals("0", emptyRow[4]);
        // With zero lines, both ratios divide 0 by 0 and print as NaN.
        assertEquals("NaN", emptyRow[7]);
        assertEquals("NaN", emptyRow[9]);
    }

    @Test
    public void missingFolderStopsWithoutReport() throws Exception{
        // Deleting any earlier report first makes the final existence check meaningful.
        output.delete();
        String missing = new File(tmp.getRoot(), "none").getPath();
        try{
            Driver.main(new String[]{missing});
            fail();
        }catch(FileNotFoundException ex){
            assertEquals(missing+"は存在しません。", ex.getMessage());
        }
        assertFalse(output.exists());
    }

    @Test
    public void regularFileArgumentFinishesWithoutRows() throws Exception{
        File file = tmp.newFile("one.txt");
        Driver.main(new String[]{file.getPath()});
        assertEquals(0, rowsOf(file).size());
    }

    private List<String[]> rowsOf(File file) throws Exception{
        List<String[]> rows = new ArrayList<String[]>();
        for(String line : Files.readAllLines(output.toPath())){
            // Column 1 holds the absolute path; the header row never matches, because that cell
            // holds the column title.
            String[] row = line.split(",");
            if(row[1].equals(file.getAbsolutePath()))
                rows.add(row);
        }
        return rows;
    }
}
