package com.ralvario.info;

/** An EventBus message: a tag and an optional value. */
public class EvenBusInfo {
    private final String tag;
    private final Object value;

    public EvenBusInfo(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public boolean isTag(String tag) {
        return this.tag.equals(tag);
    }

    public Object getValue() {
        return value;
    }
}
