/*
 * Holds a hobby string given to the constructor; no setter changes it.
 */
package com.ixronex.app.view.membermodule.event;

public class SetMovieHobbyEvent {

    private String hobby;

    public String getHobby() {
        return hobby;
    }

    public SetMovieHobbyEvent(String hobby) {
        this.hobby = hobby;
    }
}
