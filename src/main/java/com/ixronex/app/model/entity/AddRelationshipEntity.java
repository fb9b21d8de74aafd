/*
 * Wraps the single String id the server answers.
 */
package com.ixronex.app.model.entity;

public class AddRelationshipEntity {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
