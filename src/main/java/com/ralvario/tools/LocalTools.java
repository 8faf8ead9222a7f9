package com.ralvario.tools;

import android.content.Context;

import com.ralvario.R;

import java.util.Arrays;
import java.util.List;

public class LocalTools {
    /** The company codes of this app (res/values companys), its own first. */
    public static List<String> getCompanys(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.companys));
    }
}
