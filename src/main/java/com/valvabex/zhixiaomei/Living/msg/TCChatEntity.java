package com.valvabex.zhixiaomei.Living.msg;

/**
 * One line of the room's message list: sender, text and type (0 a chat line, 1 a join or praise
 * notice, 2 a quit notice).
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;

    /** The sender's name as shown. */
    public String getSenderName() {
        return senderName;
    }

    /** Sets the sender's name as shown. */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /** The text. */
    public String getContent() {
        return content;
    }

    /** Sets the text. */
    public void setContent(String content) {
        this.content = content;
    }

    /** The line type. */
    public int getType() {
        return type;
    }

    /** Sets the line type. */
    public void setType(int type) {
        this.type = type;
    }
}
