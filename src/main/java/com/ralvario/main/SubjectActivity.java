/*
 * Shows the subject names from a string array in a list. Tapping one splits its entry on '|' into
 * code, name, numeric id and classify id, saves them through SubjectTools, and closes. If the
 * starting intent does not carry isBack set to true, it opens the main screen first.
 */
package com.ralvario.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralvario.R;
import com.ralvario.activity.jump.Jump;
import com.ralvario.base.BaseActivity;
import com.ralvario.tools.SubjectTools;

/** Lists the subjects of res/values subjects ("code|name|id|classify id"); a pick is saved. */
public class SubjectActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_subject;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle(R.string.subject_title);
        final String[] subjects = getResources().getStringArray(R.array.subjects);
        String[] names = new String[subjects.length];
        for (int i = 0; i < subjects.length; i++) {
            // Each entry needs at least two '|'-separated fields, and index 1 is the shown name;
            // for example "c|Math|3|7" shows Math.
            names[i] = subjects[i].split("\\|")[1];
        }
        ListView list = findViewById(R.id.subject_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position matches the array index, because names was built in the same
                // order.
                String[] subject = subjects[position].split("\\|");
                // Field 2 must parse as an int, otherwise parseInt throws.
                SubjectTools.setSubject(subject[0], subject[1], Integer.parseInt(subject[2]), subject[3]);
                if (!getIntent().getBooleanExtra("isBack", false)) {
                    Jump.jumpMainActivity(activity);
                }
                finish();
            }
        });
    }
}
