/*
 * Walks the directory named by the first argument, including subdirectories, and counts each
 * regular file it finds. For each file, it looks up the comment markers by file name, counts the
 * lines, and adds the result to a shared static list. After the walk, main turns the list into an
 * array and writes it out as CSV.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * プログラムを実行するドライバクラス
 */
public class Driver{
    /**
     * カウント結果を保持する配列
     */
    private static Vector result_array = new Vector();
    
    public static void main(String[] args) throws Exception{
        Driver driver = new Driver();
        // If no argument is given, args[0] throws before any counting starts.
        driver.start(args[0]);
        CountResult[] result = new CountResult[result_array.size()];
        result_array.toArray(result);
        new CSVCountResultProcessor().process(result);
    }
    
    /**
     * プログラムを開始するメソッド.
     * 引数に与えられたディレクトリ以下のファイルをサブディレクトリも含めて計測する
     * 
     * @param directoryName 計測対象のディレクトリパス
     */
    public void start(String directoryName) throws IOException{
        File directory = new File(directoryName);
        
        // Only the top-level directory can fail here, because subdirectories come from a listing
        // of paths that exist.
        if(!directory.exists())
            throw new FileNotFoundException(directoryName+"は存在しません。");
        
        File[] files = directory.listFiles();
        // A regular file or a directory that can't be read lists nothing and is skipped.
        if(files == null)
            return;
        for(int i=0; i<files.length; i++){
            if(files[i].isDirectory()){
                // The walk is depth-first, so a subdirectory's results come where that
                // subdirectory appears in the listing.
                start(files[i].getAbsolutePath());
            }else{
                // If neither an extension-specific nor a default properties file can be opened,
                // the IOException ends the whole walk, and no CSV is written.
                FileSpecMap map = new FileSpecMap(files[i].getName());
                CountResult countResult = new CounterImpl().count(files[i].getAbsolutePath(), map.getLineComment(), map.getAreaCommentStart(), map.getAreaCommentEnd());
                result_array.add(countResult);
            }
        }
    }
}
