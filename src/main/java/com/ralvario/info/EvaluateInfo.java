package com.ralvario.info;

/** One aspect of a class's evaluation and its level, 1 to 5. */
public class EvaluateInfo {
    public String name;
    public int level;

    public EvaluateInfo(String name, int level) {
        this.name = name;
        this.level = level;
    }
}
