/*
 * Gson target whose messages JSON array becomes the ChatMessage list; null when the key is absent.
 */
package com.obtefen.apen.model.api.data;

import java.util.List;

public class ChatMessageList {
    // For Gson
    private List<ChatMessage> messages;

    public List<ChatMessage> getChatMessageList() {
        return messages;
    }

    public void setChatMessageList(List<ChatMessage> _messages) {
        this.messages = _messages;
    }
}
