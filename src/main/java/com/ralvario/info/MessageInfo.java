/*
 * Holds one message's title, content and creation time; toString joins them on separate lines,
 * with nulls shown as empty.
 */
package com.ralvario.info;

/** A message of the message centre. */
public class MessageInfo {
    private String title;
    private String content;
    private String createTime;

    @Override
    public String toString() {
        return (title==null?"":title) + "\n" + (content==null?"":content) + "\n" + (createTime==null?"":createTime);
    }
}
