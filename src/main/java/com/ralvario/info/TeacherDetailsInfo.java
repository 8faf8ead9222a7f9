package com.ralvario.info;

/** A teacher of a course, as listed in VideoInfo's teacherList. */
public class TeacherDetailsInfo {
    private String teacherId;//老师id
    private String teacherName;//老师名称
}
