/*
 * Event payload with a position, a type id and a type string, all fixed in the constructor. The
 * constructor takes the position first, then the id, then the type.
 */
package com.ixronex.app.view.showmodule.event;

public class SelectShowTypeEvent {

    private String typeId;
    private String type;
    private int position;

    public SelectShowTypeEvent(int position, String typeId, String type) {
        this.typeId = typeId;
        this.position = position;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getPosition() {
        return position;
    }
}
