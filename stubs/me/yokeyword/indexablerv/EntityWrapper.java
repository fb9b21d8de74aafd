// Stand-in for EntityWrapper (indexablerv, me.yokeyword), not served here: one indexed item with its letter.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    private final T data;
    private final String index;
    private final int originalPosition;

    EntityWrapper(T data, String index, int originalPosition) {
        this.data = data;
        this.index = index;
        this.originalPosition = originalPosition;
    }

    public T getData() {
        return data;
    }

    /** "A".."Z", or "#" for text that does not start with a letter. */
    public String getIndex() {
        return index;
    }

    /** Position in the list given to IndexableAdapter.setDatas. */
    public int getOriginalPosition() {
        return originalPosition;
    }
}
