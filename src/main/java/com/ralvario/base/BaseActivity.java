/*
 * Builds every screen in two layers. activity_base holds the bar, and the subclass layout from
 * getContentView is inflated into base_content; ButterKnife then binds both, and init runs last.
 * Each screen gets its own MainPresenter. onDestroy detaches it and also ends the EventBus
 * registration, any queued guest-timer callbacks and the loading dialog. Subclasses override
 * toolBack, toolCentre and onEventBusMain to react to the bar, the Back key and bus messages.
 * requestRead and loginTimer report their results through listener objects.
 */
package com.ralvario.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baseframework.tools.PreferenceUtils;
import com.baseframework.tools.ToastUtil;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.info.EvenBusInfo;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen under the app's bar: its layout goes below the bar, its views are bound with
 * ButterKnife, and it gets a presenter, loading, toasts and EventBus messages.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /** A guest watches this long before loginTimer calls back. */
    public static final long GUEST_TIME = 5 * 60 * 1000;
    /**
     * The request code matched in onRequestPermissionsResult; results for other codes are skipped.
     */
    private static final int REQUEST_READ = 1;

    protected MainPresenter presenter;
    /**
     * The same object as this, kept for inner classes that need the activity.
     */
    protected BaseActivity activity;
    Toolbar baseToolBar;
    private Unbinder unbinder;
    private ProgressDialog loading;
    private OnPermissionListener permissionListener;
    /**
     * Runs guest callbacks on the main thread. onDestroy clears everything queued on it.
     */
    private final Handler timer = new Handler(Looper.getMainLooper());
    /** Set once a guest's time is up; from then on nothing resumes playback for the guest. */
    private boolean guestTimeUp;

    public interface LoginTimerCall {
        void login(boolean isTimeout);
    }

    public abstract int getContentView();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        presenter = new MainPresenter(this);
        setContentView(R.layout.activity_base);
        // attachToRoot is true, so the subclass layout is a child of base_content before binding.
        // Binding any earlier would miss its views.
        getLayoutInflater().inflate(getContentView(), (ViewGroup) findViewById(R.id.base_content), true);
        // Needs both layouts in place. It sets baseToolBar, which the calls below use.
        unbinder = ButterKnife.bind(this);
        baseToolBar.setTitle(getTitle());
        baseToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        baseToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBack();
            }
        });
        baseToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolCentre();
            }
        });
        // Registered before init, so messages posted during init already arrive. onEventBusMain
        // gives EventBus a subscriber method even when a subclass adds none.
        EventBus.getDefault().register(this);
        init();
    }

    public Toolbar getBaseToolBar() {
        return baseToolBar;
    }

    /** The bar's back button. */
    public void toolBack() {
        finish();
    }

    /** The device's Back key takes the same steps as the bar's back button. */
    @Override
    public void onBackPressed() {
        toolBack();
    }

    /** A tap on the bar's title. */
    public void toolCentre() {
    }

    public void showLoading() {
        if (loading == null) {
            // Created on first use and reused for the rest of the screen's life.
            loading = new ProgressDialog(this);
            loading.setMessage(getString(R.string.loading));
        }
        // Skipped while the activity is finishing, since a dialog shown then would attach to a
        // window that is going away.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void toast(String msg) {
        ToastUtil.toast(this, msg);
    }

    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    /** Records a click on the server. */
    public void saveClick(String name) {
        presenter.saveClick(name);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Asks for the read permission; once granted it is remembered under "isRead". */
    public void requestRead(OnPermissionListener listener) {
        // Already granted: the listener succeeds at once, with no system prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PreferenceUtils.getInstance().put("isRead", true);
            listener.success();
            return;
        }
        // Only one pending listener is held, so a second request before the answer replaces the
        // first.
        permissionListener = listener;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ || permissionListener == null) {
            return;
        }
        OnPermissionListener listener = permissionListener;
        // Cleared before the callback, so a new request made inside the callback is not mixed up
        // with this one.
        permissionListener = null;
        // An empty result array, which Android gives when the request is interrupted, counts as a
        // failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PreferenceUtils.getInstance().put("isRead", true);
            listener.success();
        } else {
            listener.fail();
        }
    }

    /** A guest may watch for GUEST_TIME; then the call fires. Logged-in users are not timed. */
    public void loginTimer(final LoginTimerCall call) {
        // Login state is checked only at the moment of the call; a later login does not cancel a
        // callback already queued.
        if (isLogin()) {
            return;
        }
        // Each call queues its own callback, and only onDestroy removes queued ones.
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                guestTimeUp = true;
                // isTimeout is always true from this path.
                call.login(true);
            }
        }, GUEST_TIME);
    }

    public boolean isGuestTimeUp() {
        return guestTimeUp;
    }

    public void busPost(String tag, Object value) {
        EventBus.getDefault().post(new EvenBusInfo(tag, value));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMain(EvenBusInfo busInfo) {
    }

    @Override
    protected void onDestroy() {
        // Drops queued guest callbacks so none runs on a destroyed screen.
        timer.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        hideLoading();
        super.onDestroy();
        // Unbinds after super.onDestroy, so views stay bound while the base class tears down.
        unbinder.unbind();
    }
}
