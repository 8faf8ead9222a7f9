package com.ralvario.info;

/** A student's progress or last viewing of a video (VideoNewInfo's logs). */
public class StuViewLogInfo {
    private long duration;//观看时长
    private String lastUptime;//最后观看时间
}
