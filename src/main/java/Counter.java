/**
 * ソースファイルを計測するためのクラスが実装するインターフェイス.
 */
public interface Counter{
    /**
     * カウント処理を実施して、その戻り値を返却する.
     * 
     * @param fileName 対象ファイル名
     * @param lineComment コメントを表す文字
     * @param areaCommentStart ブロックコメントの開始文字
     * @param areaCommentEnd ブロックコメントの終了文字
     * @return カウント結果
     */
    public CountResult count(String fileName, String lineComment, String areaCommentStart, String areaCommentEnd);
}
