package com.zalteto.ecommerce.Module;

/**
 * EventBus message between screens: a flag (2 leave the confirm step, 3 place the order) or a
 * search text.
 */
public class MessageEvent {

    private int flag;
    private String text;

    public MessageEvent(int flag) {
        this.flag = flag;
    }

    public MessageEvent(String text) {
        this.text = text;
    }

    public int getFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }
}
