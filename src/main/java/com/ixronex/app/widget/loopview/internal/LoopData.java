package com.ixronex.app.widget.loopview.internal;

import java.util.List;

/**
 * The loop view's data, parsed with Gson from the JSON of an AdEntity: items in page order, with
 * the field names of AdItemEntity.
 */
public class LoopData {

    public List<ItemData> items;

    public static class ItemData {
        public String imgUrl;
        public String descText;
        public String link;
        public String target;
        public String summary;
        public String smalllogo;
    }
}
