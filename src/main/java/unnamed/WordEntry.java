package unnamed;

/**
 * One dictionary row as the searches return it: id, characters, Indonesian, pinyin and plain
 * pinyin.
 */
public class WordEntry {
    public long id;
    public String mandarin;
    public String indonesia;
    public String pinyin;
    public String pinyinPlain;

    public WordEntry(long id, String mandarin, String indonesia, String pinyin, String pinyinPlain) {
        this.id = id;
        this.mandarin = mandarin;
        this.indonesia = indonesia;
        this.pinyin = pinyin;
        this.pinyinPlain = pinyinPlain;
    }

    public long getId() {
        return id;
    }
}
