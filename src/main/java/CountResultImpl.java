/*
 * Holds a file and its total, comment and blank line counts as given to the constructor. The
 * valid-line count is not stored; it is computed from the other three on every call.
 */
import java.io.File;

/**
 * {@link CountResult}のインターフェースを実装するクラス.
 */
public class CountResultImpl implements CountResult{
    private File file;
    private int totalLine;
    private int commentLine;
    private int blankLine;
    
    /**
     * The values are stored as given, with no check that they are consistent with each other.
     */
    public CountResultImpl(File file, int totalLine, int commentLine, int blankLine){
        this.file = file;
        this.totalLine = totalLine;
        this.commentLine = commentLine;
        this.blankLine = blankLine;
    }
    
    /**
     * @see CountResult#getFile()
     */
    public File getFile(){
        return this.file;
    }
    
    /**
     * @see CountResult#getTotalLineNum()
     */
    public int getTotalLineNum(){
        return this.totalLine;
    }
    
    /**
     * @see CountResult#getCommentLineNum()
     */
    public int getCommentLineNum(){
        return this.commentLine;
    }
    
    /**
     * @see CountResult#getBlankLineNum()
     */
    public int getBlankLineNum(){
        return this.blankLine;
    }
    
    /**
     * @see CountResult#getValidLineNum()
     */
    public int getValidLineNum(){
        // For example, 20 total lines with 5 comment lines and 3 blank lines gives 12 valid lines.
        return this.totalLine-this.commentLine-this.blankLine;
    }
}
