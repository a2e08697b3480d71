/**
 * ソースファイルを計測するためのクラスが実装するインターフェイス.
 */
public interface Counter{
    /**
     * カウント処理を実施して、その戻り値を返却する.
     * 
     * @param fileName 対象ファイル名
     * @param commentStr1 コメントを表す文字
     * @param commentStr2 ブロックコメントの開始文字
     * @param commentStr3 ブロックコメントの終了文字
     * @return カウント結果
     */
    public CountResult count(String fileName, String commentStr1, String commentStr2, String commentStr3);
}
