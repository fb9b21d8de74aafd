/*
 * Holds a list of Chat_list entries, each a nick and a reply string; the list stays null until
 * setChat_list runs, and Chat_list, being a non-static inner class, needs an outer instance to be
 * created in Java code.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ChatListDataEntity {

    private List<Chat_list> chat_list;

    public void setChat_list(List<Chat_list> chat_list) {
        this.chat_list = chat_list;
    }

    public List<Chat_list> getChat_list() {
        return chat_list;
    }

    public class Chat_list {
        private String nick;
        private String reply;

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getNick() {
            return nick;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getReply() {
            return reply;
        }
    }
}
