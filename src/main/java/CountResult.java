import java.io.File;

/**
 * ソースファイルの各種情報を取得するためのインターフェイス.
 */
public interface CountResult{
    /**
     * ファイル資源を取得する.
     */
    public File getFile();
    
    /**
     * トータルの行数を取得する.
     */
    public int getTotalLineNum();
    
    /**
     * コメント行数を取得する.
     */
    public int getCommentLineNum();
    
    /**
     * 有効行数を取得する.
     */
    public int getValidLineNum();
    
    /**
     * 空白行数を取得する
     */
    public int getBlankLineNum();
}
