/**
 * カウント結果を処理するためのインターフェース
 */
public interface CountResultProcessor{
    /**
     * カウント結果を処理する
     * 
     * @param result カウント結果
     */
    public void process(CountResult[] result);
}
