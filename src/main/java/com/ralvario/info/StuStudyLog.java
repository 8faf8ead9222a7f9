package com.ralvario.info;

/** A student's progress in a course (VideoInfo's stuStudyLog). */
public class StuStudyLog {
    private int studyNum;//已学习课时
    private int totalNum;//总课时
}
