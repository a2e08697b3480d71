/*
 * Writes the count results to output.csv in the working directory as a header row followed by one
 * row per result. The process method opens the writer and stores it in a field, and csvWriteLine
 * prints through that field, so csvWriteLine works only after process has set it. Each row holds a
 * 1-based index, the absolute path, the last-modified time, the size in bytes, the line counts,
 * and the comment and blank ratios. A failure on one row is printed and the loop moves on to the
 * next row.
 */
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * CSV形式でCountResultを処理するクラス
 *
 */
public class CSVCountResultProcessor implements CountResultProcessor{
    /**
     * The ten titles match, in order, the ten values added for each row.
     */
    private final String[] header = {"項番", "ファイル名", "最終更新日時", "ファイルサイズ","トータル行数", "有効行数", "コメント行数", "コメント比率", "空白行数", "空白行比率"};
    private PrintWriter writer;
    
    /**
     * @see CountResultProcessor#process(CountResult[])
     */
    public void process(CountResult[] result) {
        try{
            // FileWriter replaces any existing output.csv rather than appending to it.
            this.writer = new PrintWriter(new FileWriter("output.csv"));
            
            csvWriteLine(header);
            // An empty array produces a file that holds only the header row.
            for(int i=0; i<result.length; i++){
                try{
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    Vector writeLine = new Vector();
                    // The number comes from the array position, so a row dropped by an exception
                    // leaves a gap in the numbering.
                    writeLine.add(""+(i+1));
                    writeLine.add(result[i].getFile().getAbsolutePath());
                    writeLine.add(dateFormatter.format(new Date(result[i].getFile().lastModified())));
                    writeLine.add(""+result[i].getFile().length());
                    writeLine.add(""+result[i].getTotalLineNum());
                    writeLine.add(""+result[i].getValidLineNum());
                    writeLine.add(""+result[i].getCommentLineNum());
                    // The ratio is a fraction, not a percentage: 5 comment lines out of 20 gives
                    // 0.25. The double division gives NaN instead of throwing when the total is
                    // zero.
                    writeLine.add(""+((double)result[i].getCommentLineNum()/result[i].getTotalLineNum()));
                    writeLine.add(""+result[i].getBlankLineNum());
                    writeLine.add(""+((double)result[i].getBlankLineNum()/result[i].getTotalLineNum()));
                    
                    String[] writeLineArray = new String[writeLine.size()];
                    writeLine.toArray(writeLineArray);
                    csvWriteLine(writeLineArray);
                    
                }catch(Exception ex){
                    // Any exception here, for example from a null element, skips only this row.
                    ex.printStackTrace();
                }
            }
            writer.close();
            
        }catch(IOException io_ex){
            io_ex.printStackTrace();
        }
    }
    
    /**
     * Fields are joined by commas. A field holding a comma, a quote or a line break is quoted,
     * with its quotes doubled.
     */
    private void csvWriteLine(String[] data) throws IOException{
        for(int i=0; i<data.length; i++){
            // With (?s), "." also matches line breaks, so a break anywhere in the field triggers
            // quoting. For example, a"b is written as "a""b".
            if(data[i].matches("(?s).*[,\"\r\n].*"))
                writer.print("\""+data[i].replace("\"", "\"\"")+"\"");
            else
                writer.print(data[i]);
            // The comma goes between fields only, so no comma follows the last field.
            if(i!=(data.length-1))
                writer.print(",");
        }
        writer.println("");
        // Each row is flushed as soon as it is written.
        writer.flush();
    }
}
