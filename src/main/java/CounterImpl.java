/*
 * Counts the total, blank and comment lines of one source file, given a line-comment marker and
 * the start and end markers of a block comment. The count method reads the file line by line and
 * carries a flag saying whether the previous line ended inside a block comment. Blank lines, and
 * lines that start with the line marker while outside a block, are classified directly. Every
 * other line goes to isAreaComment, which returns one of four codes. Each code combines whether
 * the line ends inside a block with whether it holds any characters outside comments. If reading
 * fails, the error is printed and the counts reached so far are returned.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * {@link Counter}のインターフェースを実装したクラス.
 */
public class CounterImpl implements Counter{
    
    /* ブロックコメント内でコメント */
    private static final int DURING_COMMENT_IS_COMMENT               = 1;
    /* ブロックコメント内でコメントではない */
    private static final int DURING_COMMENT_IS_NOT_COMMENT           = 2;
    /* ブロックコメント外でコメント */
    private static final int OUTSIDE_COMMENT_IS_COMMENT              = 3;
    /* ブロックコメント外でコメントではない */
    private static final int OUTSIDE_COMMENT_IS_NOT_COMMENT          = 4;
    
    /**
     * @see Counter#count(String, String, String, String)
     */
    public CountResult count(    String    targetFileName,
                                String    lineComment,
                                String    areaCommentStart,
                                String    areaCommentEnd){
        File targetFile = null;
        BufferedReader reader = null;
        int totalLineNum = 0;
        int commentLineNum = 0;
        int blankLineNum = 0;
        
        try{
            targetFile = new File(targetFileName);
            reader = new BufferedReader(new FileReader(targetFile));
            String line;
            // This flag carries state from one line to the next, so a block opened on one line
            // makes the following lines start their search for the end marker.
            boolean bInComment = false;     //コメント行内かどうか
            while((line=reader.readLine())!=null){
                int areaCommentFlag;
                // A whitespace-only line counts as blank even inside a block comment, and it
                // leaves the flag unchanged.
                if(line.trim().length()==0){
                    blankLineNum++;
                }else if(!bInComment && lineComment.length()!=0 && line.trim().startsWith(lineComment)){
                    commentLineNum++;
                }else{
                    areaCommentFlag=isAreaComment(line.trim(), bInComment, areaCommentStart, areaCommentEnd);
                    // The flag is set from the state at the end of this line, not from the start.
                    if(areaCommentFlag == DURING_COMMENT_IS_COMMENT ||
                       areaCommentFlag == DURING_COMMENT_IS_NOT_COMMENT){
                        bInComment = true;
                    }else{
                        bInComment = false;
                    }
                    // A line counts as a comment only if it has no characters outside block
                    // markers.
                    if(areaCommentFlag == DURING_COMMENT_IS_COMMENT ||
                       areaCommentFlag == OUTSIDE_COMMENT_IS_COMMENT){
                        commentLineNum++;
                    }
                }
                // Every line read, blank ones included, adds to the total.
                totalLineNum++;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            try{
                if(reader != null)
                    reader.close();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return new CountResultImpl(targetFile, totalLineNum, commentLineNum, blankLineNum);
    }
    
    private int isAreaComment(String buf, boolean bInComment, String areaCommentStart, String areaCommentEnd){
        int searchIndex = 0, index=0, nonCommentChars=0;
        // If either marker is blank, every line is treated as code outside a block, which also
        // clears any carried state.
        if(areaCommentStart.trim().length()==0 || areaCommentEnd.trim().length()==0)
            return OUTSIDE_COMMENT_IS_NOT_COMMENT;
        
        // Each pass looks for the end marker when inside a block and for the start marker when
        // outside. Only text scanned while outside a block adds to the code-character count.
        while(searchIndex < buf.length()){
            //新しい行がコメント行で始まっていることもあるので、その場合はコメント内から
            if(bInComment){
                //コメント内の場合はコメント終了記号を探す
                index = buf.indexOf(areaCommentEnd, searchIndex);
            }else{
                //コメントじゃない場合はコメント開始記号を探す
                index = buf.indexOf(areaCommentStart, searchIndex);
                if(index == -1){
                    // When no start marker is found, the rest of the line counts as code.
                    nonCommentChars+=buf.length()-searchIndex;
                }else{
                    nonCommentChars+=index-searchIndex;
                }
            }
            
            //記号を発見した
            if(index != -1){
                // Each marker found flips the state, and the search then resumes just past that
                // marker.
                bInComment = !bInComment;
                if(bInComment){
                    searchIndex = index + areaCommentStart.length();
                }else{
                    searchIndex = index + areaCommentEnd.length();
                }
            }else{
                //記号を発見しない
                break;
            }
        }
        
        //フラッグとindexと以前の状態をみて判断する
        if(bInComment && nonCommentChars == 0){
            //コメント内で文字数も無し
            return DURING_COMMENT_IS_COMMENT;
        }else if(bInComment && nonCommentChars != 0){
            //コメント内で文字数有り
            return DURING_COMMENT_IS_NOT_COMMENT;
        }else if(!bInComment && nonCommentChars == 0){
            //コメント外で文字数も無し
            return OUTSIDE_COMMENT_IS_COMMENT;
        }else{
            //コメント外で文字数有り
            return OUTSIDE_COMMENT_IS_NOT_COMMENT;
        }
    }
}
