// Stand-in for IndexableEntity (indexablerv, me.yokeyword), not served here: an item that names the text it is indexed by.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text (e.g. a city name) whose first letter places the item. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Told the pinyin of getFieldIndexBy(). */
    void setFieldPinyinIndexBy(String pinyin);
}
