package com.ralvario.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.constant.Constant;
import com.ralvario.databinding.FragWodeBinding;
import com.ralvario.wode.SettingActivity;

/** The main screen: the My page. */
public class MainActivity extends AppCompatActivity {
    FragWodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragWodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.subject.setText(Constant.SUBJECT_NAME);
        MyApplication application = MyApplication.getInstance();
        binding.name.setText(application.isLogin() ? application.getStorageUser().getShowName() : getString(R.string.no_login));
    }
}
