/*
 * Loads the comment markers for a file from conf/<extension>.properties, falling back to
 * conf/default.properties when that file does not exist. The three getters return the lineComment,
 * areaCommentStart and areaCommentEnd properties, and a key that is missing from the file gives
 * null.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * ファイルスペックを取得するクラス<br>
 * 抽出したいファイルの種別(拡張子)ごとに、<br>
 * アプリケーションで処理したい情報を検索する。<br>
 * 
 */
public class FileSpecMap{
    /**
     * The conf directory is resolved relative to the working directory.
     */
    private static final String propertyPath = "conf"+File.separator;
    private String lineComment;
    private String areaCommentStart;
    private String areaCommentEnd;
    
    /**
     * FileSpecMapコンストラクタ
     */
    public FileSpecMap(String fileName) throws IOException{
        Properties prop = loadPropertyFile(fileName);
        this.lineComment = (String)prop.get("lineComment");
        this.areaCommentStart = (String)prop.get("areaCommentStart");
        this.areaCommentEnd = (String)prop.get("areaCommentEnd");
    }
    
    public String getLineComment(){
        return this.lineComment;
    }
    
    public String getAreaCommentStart(){
        return this.areaCommentStart;
    }
    
    public String getAreaCommentEnd(){
        return this.areaCommentEnd;
    }
    
    private static Properties loadPropertyFile(String fileName) throws IOException{
        // The extension is the text after the last dot, so Main.java gives java. With no dot,
        // lastIndexOf returns -1 and the whole name is used, so Makefile gives
        // conf/Makefile.properties.
        String ext = fileName.substring(fileName.lastIndexOf(".")+1, fileName.length());
        Properties prop = new Properties();
        try(FileInputStream in = new FileInputStream(propertyPath+ext+".properties")){
            prop.load(in);
        }catch(FileNotFoundException fnf_ex){
            try(FileInputStream in = new FileInputStream(propertyPath+"default.properties")){
                prop.load(in);
            }
        }
        return prop;
    }
}
