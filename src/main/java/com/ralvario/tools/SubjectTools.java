/*
 * setSubject writes the four subject fields to preferences and then calls initSubject, which reads
 * them back into Constant, so Constant matches what was just saved. Before any pick, initSubject
 * loads empty strings and 0.
 */
package com.ralvario.tools;

import com.baseframework.tools.PreferenceUtils;
import com.ralvario.constant.Constant;

/** The chosen subject, kept in preferences and mirrored in Constant. */
public class SubjectTools {
    public static void initSubject() {
        PreferenceUtils preferences = PreferenceUtils.getInstance();
        Constant.SUBJECT_CODE = (String) preferences.get("subject_code", "");
        Constant.SUBJECT_NAME = (String) preferences.get("subject_name", "");
        // The cast needs the stored value to be an Integer, which is what setSubject writes.
        Constant.SUBJECT_ID = (Integer) preferences.get("subject_id", 0);
        Constant.SUBJECT_CLASSIFY_ID = (String) preferences.get("subject_classify_id", "");
    }

    public static void setSubject(String code, String name, int id, String classifyId) {
        PreferenceUtils preferences = PreferenceUtils.getInstance();
        preferences.put("subject_code", code);
        preferences.put("subject_name", name);
        preferences.put("subject_id", id);
        preferences.put("subject_classify_id", classifyId);
        // Reading back through initSubject keeps one code path for filling Constant, at start-up
        // and after a pick.
        initSubject();
    }
}
