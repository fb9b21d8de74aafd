/*
 * Holds one question, its answer and an id, read-only since no setters exist.
 */
package com.ixronex.app.model.entity;

public class ProblemItemEntity {

    private int id;
    private String issue;
    private String answer;

    public int getId() {
        return id;
    }

    public String getIssue() {
        return issue;
    }

    public String getAnswer() {
        return answer;
    }
}
