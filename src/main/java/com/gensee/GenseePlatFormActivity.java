/*
 * Hosts one classroom session, either a live broadcast or a recorded playback, depending on the
 * platform info the presenter returns. init sizes the layout and requests that info. initPlatForm
 * stores it, then either runs a one-second countdown through MyHandler or goes straight to
 * netWorkPlay, which checks the network type and, once playback is allowed, reaches goPlay. goPlay
 * builds the player, doc, chat, QA and vote fragments in initView, then joins the live room or
 * asks VodSite for the recording. Play and pause callbacks from the main doc fragment drive
 * RecordSaveUpload's viewing log, and a 30-second loop on the same handler caches progress in
 * preferences until onDestroy clears it.
 */
package com.gensee;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseframework.base.BaseTabLayout;
import com.baseframework.tools.DateUtil;
import com.baseframework.tools.LogManager;
import com.baseframework.tools.NetUtil;
import com.baseframework.tools.PreferenceUtils;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.fragement.ChatFragment;
import com.gensee.fragement.DocFragment;
import com.gensee.fragement.LiveDocFragment;
import com.gensee.fragement.QaFragment;
import com.gensee.fragement.VodChatFragment;
import com.gensee.fragement.VodDocFragment;
import com.gensee.fragement.VodQaFragment;
import com.gensee.fragement.VoteFragment;
import com.gensee.media.VODPlayer;
import com.gensee.player.Player;
import com.gensee.vod.VodSite;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.activity.jump.Jump;
import com.ralvario.base.BaseActivity;
import com.ralvario.constant.Constant;
import com.ralvario.dialog.GenseeDownDialog;
import com.ralvario.dialog.TitleDialog;
import com.ralvario.info.BannerInfo;
import com.ralvario.info.EvaluateInfo;
import com.ralvario.info.EvenBusInfo;
import com.ralvario.info.LivePlatFormInfo;
import com.ralvario.interfaces.NetWorkListener;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.tools.RecordSaveUpload;
import com.ralvario.tools.ScreenUtils;
import com.ralvario.tools.WXMiniTool;
import com.ralvario.widget.CLOrientationDetector;
import com.ralvario.xuanke.ProductMoreActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GenseePlatFormActivity extends BaseActivity {
    /**
     * Records and uploads viewing time. It is created in init with the presenter, destroyed and
     * set to null in onDestroy, so every later use checks it for null except startLog.
     */
    RecordSaveUpload saveUpload;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Portrait width and height from ScreenUtils.getNormalWH, read once in init; DOC_HEIGHT is
     * derived from the width.
     */
    int screenWidth,screenHeight;

    /*控制文档拉伸区的显示，直播、回放两个文档区域高度*/
    int DOC_HEIGHT=400,TEACHER_TOP=120;

    @BindView(R.id.top_framelayout)
    View topFrameLayout;
    @BindView(R.id.dragChild)
    FrameLayout dragChild;
    @BindView(com.polyv.R.id.content)
    View content;

    @BindView(R.id.vote_framelayout)
    View vote_framelayout;

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager pager;
    @BindView(R.id.teacher)
    View teacher;
    @BindView(R.id.teacherDel)
    View teacherDel;
    @BindView(R.id.teacherHead)
    ImageView teacherHead;

    private VODPlayer mVodPlayer;
    private Player mPlayer;
    /**
     * The first of each pair goes into top_framelayout and gets the play/exit listener; the second
     * goes into the teacher view. Both share one player instance, and only one pair is created per
     * session.
     */
    private LiveDocFragment mLiveDocFragment,mLiveDocFragment2;
    private VodDocFragment mVodDocFragment,mVodDocFragment2;
    private ChatFragment mChatFragment;
    private VodChatFragment mVodChatFragment;
    private QaFragment mQaFragment;
    private VodQaFragment mVodQaFragment;
    private VoteFragment mVoteFragment;

    /**
     * Holds the server response for this session. Its isLive() decides the branch in initView,
     * goPlay, saveLog and the pager adapter, not the isLive intent extra.
     */
    private LivePlatFormInfo platFormInfo;
    private VodSite vodSite;
    private InitParam initParam;
    /**
     * Lets the countdown dialog be shown automatically only on the first tick; if it is closed
     * later, the countdown keeps running without it.
     */
    private boolean isFirstShow=true;
    /**
     * Taken from the intent and used only to pick which presenter call loads the platform info in
     * init.
     */
    private boolean isLive;
    /**
     * Rating popup; its item callback sends four ratings for this course item to the presenter.
     */
    private PopEvaluateTypeChoose pop;

    @Override
    public int getContentView() {
        return R.layout.activity_gensee_live;
    }

    private int courseId;
    private int courseItemId;
    private int videoId;

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Missing extras default to 0 and false, so a launch without isLive loads the playback
        // platform.
        courseId=getIntent().getIntExtra("courseId",0);
        courseItemId=getIntent().getIntExtra("courseItemId",0);
        videoId=getIntent().getIntExtra("videoId",0);
        isLive=getIntent().getBooleanExtra("isLive",false);

        // The handler drives the countdown and the 30-second cache loop, and it must exist before
        // initPlatForm runs, because thirtySecondsRefreshVideoSave uses it without a null check.
        handler=new MyHandler(getMainLooper(),this);
        saveUpload=new RecordSaveUpload(this,presenter);
        int[] ints = ScreenUtils.getNormalWH(this);
        screenWidth = ints[0];
        screenHeight = ints[1];
        //计算文档显示的高度16:9
        DOC_HEIGHT = screenWidth / 16 * 9;
        topFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DOC_HEIGHT));

        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) dragChild.getLayoutParams();
        mLayoutParams.gravity = Gravity.RIGHT;
        // Places the draggable teacher window on the right, TEACHER_TOP pixels below the document
        // area; with DOC_HEIGHT 603 the top margin is 723.
        mLayoutParams.topMargin = DOC_HEIGHT + TEACHER_TOP;
        dragChild.setLayoutParams(mLayoutParams);

        // Both buttons of the countdown dialog close the activity, so leaving the wait dialog ends
        // the session.
        genseeDownDialog = new GenseeDownDialog(this,
                new GenseeDownDialog.OnPreviousListener() {
                    @Override
                    public void previous() {
                        finish();
                    }
                }, new GenseeDownDialog.OnCancelListener() {
            @Override
            public void cancel() {
                finish();
            }
        });
        pop=new PopEvaluateTypeChoose(this, new PopEvaluateTypeChoose.OnPopClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<EvaluateInfo> list) {
                // Assumes the popup hands back at least four entries in the fixed order knowledge,
                // method, emotion, effect; a shorter list throws IndexOutOfBoundsException here.
                int knowledge=list.get(0).level;
                int method=list.get(1).level;
                int emotion=list.get(2).level;
                int effect=list.get(3).level;
                presenter.evaluate(courseId, courseItemId, knowledge, method, emotion, effect);
            }

            @Override
            public void show() {
            }

            @Override
            public void dismiss() {

            }
        });

        // Both branches end in initPlatForm on success; errors only show a toast and leave the
        // screen without a player.
        if(isLive){
            presenter.loadLiveResourcesLivePlatform(courseId, courseItemId, new DataCallBack<LivePlatFormInfo>() {
                @Override
                public void onSuccess(LivePlatFormInfo livePlatFormInfo) {
                    initPlatForm(livePlatFormInfo);
                }
                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        }else {
            presenter.loadLiveResourcesPlayBackPlatform(courseId, courseItemId, videoId, new DataCallBack<LivePlatFormInfo>() {
                @Override
                public void onSuccess(LivePlatFormInfo livePlatFormInfo) {
                    // A null result means the requested recording is absent, so nothing is built
                    // and the screen stays empty.
                    if(livePlatFormInfo==null){
                        toast("回放不存在");
                        return;
                    }
                    initPlatForm(livePlatFormInfo);
                }
                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        }

        // The detector is enabled only when the device can report orientation; onDestroy disables
        // it in either case.
        clOrientationDetector = new CLOrientationDetector(activity);
        if (clOrientationDetector.canDetectOrientation()) {
            clOrientationDetector.enable();
        } else {
            clOrientationDetector.disable();
        }
    }

    private void initPlatForm(LivePlatFormInfo livePlatFormInfo) {
        platFormInfo = livePlatFormInfo;
        // Builds an int from the current time formatted with the pattern "Hms". A guest uses it
        // both as the suffix of the nickname and as the user id, so guests joining at different
        // times get different ids.
        int r = Integer.valueOf(DateUtil.DateToString(new Date(), "Hms"));
        platFormInfo.setNickName(isLogin()?MyApplication.getInstance().getStorageUser().getShowName():"游客"+r);
        platFormInfo.setUserId(isLogin()?MyApplication.getInstance().getUserId():r);
        // The tab listener is empty; tab and page switching rely only on the link to the pager set
        // here.
        tablayout.setSimpleViewPager(pager, new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object currentView, int position) {}
        });
        // The two tabs fix the pager size: ViewPagerAdapter returns getTabCount() pages, so
        // position 0 is chat and position 1 is QA.
        tablayout.addCustomTab("聊天");
        tablayout.addCustomTab("问答");
        // Fragments, players and the pager adapter are created only from here, through
        // netWorkPlay, startPlay, goPlay and initView. Anything that reads them earlier sees null.
        // A live that has not begun counts down first and plays at zero.
        if (platFormInfo.getLeftTime() > 0) {
            // The remaining time goes in as the message object. MyHandler subtracts one per second
            // and calls netWorkPlay when it reaches zero.
            Message message = Message.obtain();
            message.what = COUNT_DOWN;
            message.obj = platFormInfo.getLeftTime();
            sendMessage(message);
        } else {
            netWorkPlay();
        }
        // Starts the 30-second cache loop right away, even while counting down; it writes nothing
        // until the flow timer in saveUpload has started.
        thirtySecondsRefreshVideoSave();
    }

    /**
     * Reloads the live platform info only to get its videoId, then asks the presenter for an
     * open-data string tied to that video.
     */
    private void getOpenData() {
        presenter.loadLiveResourcesLivePlatform(courseId, courseItemId, new DataCallBack<LivePlatFormInfo>() {
            @Override
            public void onSuccess(LivePlatFormInfo livePlatFormInfo) {
                presenter.loadOpenData(livePlatFormInfo.getVideoId(), new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A null or empty answer opens the product list with index 1. Any other
                        // answer must be a decimal integer, because parseInt throws on anything
                        // else, and it is used as the product id for the detail page.
                        if (s == null || TextUtils.isEmpty(s)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", 1);
                            openActivity(ProductMoreActivity.class, bundle);
                        } else {
                            Jump.jumpLiveProductDetailsActivity(activity, Integer.parseInt(s));
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Decides whether playback may start on the current network. The global
     * Constant.canNewFlow_LIVE flag skips every check. WIFI plays at once, the "未连接" type only
     * shows a toast and never plays, and any other type asks the user first.
     */
    private void changeNetWork(String netWorkStr,String rightStr, final String okStr, final String coStr, final NetWorkListener linstener) {
        // Only one network dialog is kept in the shared field, so an open one is closed before a
        // new one can replace it.
        if(null!=dialog&&dialog.isShowing()){
            dialog.dismiss();
        }
        if(Constant.canNewFlow_LIVE){
            linstener.play();
        }else{
            if(netWorkStr.equals("WIFI")){
                linstener.play();
            }else if(netWorkStr.equals("未连接")){
                toast(getString(R.string.network_error_tishi));
            }else{
                dialog = new TitleDialog(activity).setMessage(rightStr)
                        .setNegativeButton(coStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                linstener.stop();
                            }
                        }).setPositiveButton(okStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Accepting mobile data sets a static flag, so the prompt here and
                                // the NetWork_MOBILE prompt in onEventBusMain are skipped for the
                                // rest of the process.
                                Constant.canNewFlow_LIVE =true;
                                linstener.play();
                            }
                        });
                dialog.show();
            }
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // Events can arrive while the activity is closing; dialogs and fragment calls are skipped
        // then.
        if(isFinishing()){
            return;
        }
        // The mobile-data warning appears only if it was not accepted before and something is
        // running: either the live doc fragment has joined or the playback doc fragment is
        // playing.
        if (evenBusInfo.isTag("NetWork_MOBILE")) {
            if (Constant.canNewFlow_LIVE) {
                return;
            }
            if(mLiveDocFragment==null||!mLiveDocFragment.isJoinSuccess()){
                if (mVodDocFragment==null || !mVodDocFragment.isPlay()) {
                    return;
                }
            }

            // Only playback is paused while the prompt is open; a live stream keeps going until
            // the user picks an option.
            if(mVodDocFragment != null&& mVodDocFragment.isPlay()) {
                mVodDocFragment.pause();
            }
            if(null != dialog && dialog.isShowing()){
                dialog.dismiss();
            }
            // The message depends on platFormInfo, which is set whenever a fragment could have
            // passed the checks above, since fragments are built only after initPlatForm.
            dialog = new TitleDialog(activity).setMessage(platFormInfo.isLive()?"请注意！您正在使用流量观看直播！":"正在使用非WIFI网络播放，建议在WIFI环境下观看")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setPositiveButton("流量播放",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Constant.canNewFlow_LIVE =true;
                            // Resumes playback only if it is still paused, so a user who resumed
                            // by hand is not affected.
                            if(mVodDocFragment != null && mVodDocFragment.isPause()) {
                                mVodDocFragment.resume();
                            }
                        }
                    });
            dialog.show();
        } else if (evenBusInfo.isTag("NetWork_NOTNET")||
                evenBusInfo.isTag("NetWork_FAIL")) {
            if(mVodDocFragment != null && mVodDocFragment.isPlay()) {
                mVodDocFragment.pause();
            }
            toast(getString(R.string.network_error_tishi));
        }else if(evenBusInfo.isTag("NetWork_WIFI")||
                evenBusInfo.isTag("NetWork_OTHER")) {
            if(mVodDocFragment != null && mVodDocFragment.isPause()) {
                mVodDocFragment.resume();
            }
            if(null != dialog && dialog.isShowing()){
                dialog.dismiss();
            }
        }else if(evenBusInfo.isTag("live_window_change")){
            // Posts the opposite of the current global doc-window setting; other listeners apply
            // the change, and nothing is written to Constant here.
            busPost("live_window_main_doc",!Constant.LIVE_WINDOW_MAIN_DOC);
        }else if(evenBusInfo.isTag("UPLOAD_ZHIBO_FLOWER")){
            LogManager.e("saveLog——UPLOAD_ZHIBO_FLOWER");
            // A flower upload event forces an immediate log refresh with the current duration.
            saveLog();
        }
    }

    /**
     * Copies the connection fields from the platform info, which is passed as a GenseeParam. The
     * password becomes the join password for live sessions and the VOD password for playback, and
     * the user id is set only for live sessions.
     */
    private InitParam getInitParam(GenseeParam param) {
        InitParam initParam = new InitParam();
        initParam.setDomain(param.getDomain());
        initParam.setNumber(param.getNumber());
        initParam.setLoginAccount(param.getLoginAccount());
        initParam.setLoginPwd(param.getLoginPwd());
        initParam.setNickName(param.getNickName());
        initParam.setServiceType(param.getServiceType());
        if (platFormInfo.isLive()) {
            initParam.setJoinPwd(param.getPwd());
            initParam.setUserId(param.getUserId());
        } else {
            initParam.setVodPwd(param.getPwd());
        }
        return initParam;
    }


    /** 倒计时 */
    private int COUNT_DOWN = 10;
    private GenseeDownDialog genseeDownDialog;
    private MyHandler handler;
    /**
     * Static with a weak reference, so queued countdown messages do not keep a destroyed activity
     * in memory; a tick that finds the activity gone does nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<GenseePlatFormActivity> weakReference;
        public MyHandler(Looper myLooper,GenseePlatFormActivity activity) {
            super(myLooper);
            weakReference=new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            GenseePlatFormActivity activity = weakReference.get();
            if(activity==null){return;}
            if (msg.what == activity.COUNT_DOWN) {
                // The object must be a boxed long count of seconds, because the cast unboxes it.
                long leftTime = (long) msg.obj;

                // At zero the dialog is closed and the network check starts, which is the only way
                // a countdown leads to playback.
                if (leftTime <= 0) {
                    activity.genseeDownDialog.dismiss();
                    activity.netWorkPlay();
                } else {

                    //计算天数
                    int days = (int) (leftTime / (60 * 60 * 24));
                    //计算小时数
                    int hours = (int) ((leftTime - (days * 60 * 60 * 24)) / (60 * 60));
                    //计算分钟数
                    int minites = (int) ((leftTime - (days * 60 * 60 * 24 + hours * 3600)) / 60);
                    //计算秒数
                    long miao = leftTime - (days * 60 * 60 * 24 + hours * 3600+minites*60);
                    // An open dialog gets its text refreshed every second; a closed one is
                    // reopened only on the very first tick.
                    if (activity.genseeDownDialog != null
                            && activity.genseeDownDialog.isShowing()) {
                        activity.genseeDownDialog.setEndStr(String.format("%1$s天%2$s小时%3$s分%4$s秒",days,hours,minites,miao));
                    } else {
                        if (activity.isFirstShow) {
                            activity.genseeDownDialog.setEndStr(String.format("%1$s天%2$s小时%3$s分%4$s秒",days,hours,minites,miao)).show();
                        }

                        activity.isFirstShow = false;
                    }
                    // Each tick schedules the next with one second less, so the chain stops only
                    // at zero or when onDestroy clears the handler queue.
                    --leftTime;
                    Message message = Message.obtain();
                    message.what=activity.COUNT_DOWN;
                    message.obj=leftTime;
                    sendMessageDelayed(message, 1000);
                }
            } else {
                // Any message other than a countdown tick just closes the countdown dialog if it
                // is showing.
                if (activity.genseeDownDialog != null && activity.genseeDownDialog.isShowing()) {
                    activity.genseeDownDialog.dismiss();
                }
            }
        }
    }

    /**
     * Wrappers that do nothing once onDestroy has set the handler to null.
     */
    private void sendMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    private void removeMessages(int i) {
        if (handler != null) {
            handler.removeMessages(i);
        }
    }

    private void netWorkPlay(){
        // The two button labels are passed in order: "流量播放" as the confirm label and "退出" as the
        // cancel label. Declining closes the activity, and accepting calls startPlay.
        changeNetWork(NetUtil.GetNetworkType(this),"正在使用非WIFI网络播放，建议在WIFI环境下观看","流量播放","退出", new NetWorkListener() {
            @Override
            public void stop() {
                finish();
            }
            @Override
            public void play() {
                startPlay();
            }
        });
    }

    private void initView() {
        //拦截投票区域的触摸事件
        vote_framelayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (platFormInfo.isLive()) {
            // One Player instance is shared by the two doc fragments, chat, QA and vote, so all of
            // them act on the same live session.
            mPlayer = new Player();
            mChatFragment=new ChatFragment();
            mQaFragment=new QaFragment();
            mLiveDocFragment = new LiveDocFragment(true,mPlayer);
            mLiveDocFragment2 = new LiveDocFragment(false,mPlayer);
            mChatFragment.setmPlayer(mPlayer);
            mQaFragment.setmPlayer(mPlayer);
            mVoteFragment=new VoteFragment();
            // The vote fragment decides when its container is visible; toolBack also hides that
            // container on back press.
            mVoteFragment.setmPlayer(mPlayer, new VoteFragment.OnVisibilityListener() {
                @Override
                public void visibility(boolean visibility) {
                    if(visibility){
                        vote_framelayout.setVisibility(View.VISIBLE);
                    }else{
                        vote_framelayout.setVisibility(View.GONE);
                    }
                }
            });
            t.add(R.id.vote_framelayout, mVoteFragment);
            mLiveDocFragment.setOnExitListener(new DocFragment.OnPlayListener() {
                @Override
                public void exit() {
                    toolBack();
                }
                @Override
                public void pause() {
                    LogManager.e("saveLog——mLiveDocFragment——pause");
                    saveLog();
                    startFlowWate();
                }

                @Override
                public void play() {
                    startLog();
                    startFlowWate();
                    // Only the live branch reports a successful join to the presenter; the
                    // playback listener below has no such call.
                    presenter.joinLiveSuccess(courseId,courseItemId);
                }

                @Override
                public void evaluate() {
                    pop.show();
                }
            });
            mLiveDocFragment.setTitle(platFormInfo.getStr());
            mLiveDocFragment2.setTitle(platFormInfo.getStr());
            t.add(R.id.top_framelayout, mLiveDocFragment);
            t.add(R.id.teacher,mLiveDocFragment2);
        } else {
            // Playback fragments get a shared VODPlayer. Chat and QA receive their data later,
            // when the VodSite callbacks in goPlay arrive.
            mVodPlayer = new VODPlayer();
            mVodChatFragment=new VodChatFragment();
            mVodQaFragment=new VodQaFragment();
            mVodDocFragment = new VodDocFragment(true,mVodPlayer);
            mVodDocFragment2 = new VodDocFragment(false,mVodPlayer);
            mVodDocFragment.setOnExitListener(new DocFragment.OnPlayListener() {
                @Override
                public void exit() {
                    toolBack();
                }
                @Override
                public void pause() {
                    LogManager.e("saveLog——mVodDocFragment——pause");
                    saveLog();
                    startFlowWate();
                }
                @Override
                public void play() {
                    startLog();
                    startFlowWate();
                }

                @Override
                public void evaluate() {
                    pop.show();
                }
            });
            mVodDocFragment.setTitle(platFormInfo.getStr());
            mVodDocFragment2.setTitle(platFormInfo.getStr());
            t.add(R.id.top_framelayout, mVodDocFragment);
            t.add(R.id.teacher,mVodDocFragment2);
        }
        // commitAllowingStateLoss lets the commit go through even if the instance state has
        // already been saved, because this runs from network callbacks and timers that can fire
        // late.
        t.commitAllowingStateLoss();
        // The adapter reads the fragment fields created above, so it must be set after them; the
        // offscreen limit equals the tab count, which keeps both pages alive.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(tablayout.getTabCount());
    }

    /**
     * Guards against a delayed network check or countdown reaching this point after the activity
     * has closed.
     */
    private void startPlay(){
        if(isDestroyed()||isFinishing()){
            return;
        }
        goPlay();
    }
    private void startFlowWate(){
        if(saveUpload==null){
            return;
        }
        saveUpload.startFlowWate();
    }

    /**
     * Sends the current watched duration in seconds, for example 125400 ms becomes 125. It returns
     * early when the platform info or the matching doc fragment is not yet created.
     */
    private void saveLog(){
        LogManager.e("api3th/userViewLog/zhibo/logRefresh.do时间差："+System.currentTimeMillis());
        if(platFormInfo==null){
            return;
        }
        int duration=0;
        if(platFormInfo.isLive()){
            if(mLiveDocFragment==null){
                return;
            }
            duration=mLiveDocFragment.getDuration()/1000;
        }else{
            if(mVodDocFragment==null){
                return;
            }
            duration=mVodDocFragment.getDuration()/1000;
        }
        if(saveUpload!=null){
            saveUpload.logLiveResourcesRefresh(this.platFormInfo.getViewLogDetailId(), platFormInfo.getViewLogId(),duration);
        }
    }

    private void startLog(){
        // Called only from fragment play callbacks, which exist only after initView, while
        // saveUpload is still set.
        saveUpload.startLogRefresh();
    }

    /**
     * Builds the fragments, then connects. Live sessions join through the doc fragment. Playback
     * first inits VodSite, then asks it for the recording, and the fragments start playing in
     * onVodObject.
     */
    private void goPlay() {
        showLoading();
        if(isDestroyed()||isFinishing()){return;}
        initView();
        // Guests get isEvaluate(true) on whichever main doc fragment exists; only one of the two
        // is non-null per session.
        if(!isLogin()){
            if(mVodDocFragment!=null){
                mVodDocFragment.isEvaluate(true);
            }
            if(mLiveDocFragment!=null){
                mLiveDocFragment.isEvaluate(true);
            }
        }

        initParam = getInitParam(platFormInfo);
        if (platFormInfo.isLive()) {
            mLiveDocFragment.setTitle(platFormInfo.getStr());
            mLiveDocFragment.join(initParam);
        } else {
            mVodDocFragment.setTitle(platFormInfo.getStr());
            VodSite.init(this, null);
            vodSite = new VodSite(this);
            vodSite.setVodListener(new VodSite.OnVodListener() {
                @Override
                public void onVodObject(final String vodId) {
                    // runOnUiThread moves the three play calls onto the main thread, so this
                    // callback is not assumed to arrive there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVodDocFragment.play(vodId, "", 0);
                            // Chat and QA receive the same VodSite and recording id, so their
                            // history loads for the recording that is playing.
                            mVodChatFragment.play(vodSite,vodId);
                            mVodQaFragment.play(vodSite,vodId);
                        }
                    });
                }
                @Override
                public void onVodDetail(VodObject vodObject) {}

                @Override
                public void onQaHistory(String vodId, List<QAMsg> list, int page, boolean more) {
                    // History pages go straight to the fragments, without switching threads, along
                    // with their page number and more-pages flag.
                    mVodQaFragment.onQaHistory(vodId, list, page, more);
                }

                @Override
                public void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more) {
                    mVodChatFragment.onChatHistory(vodId,list,page,more);
                }

                @Override
                public void onVodErr(int code) {
                    String tips = "";
                    // Maps the SDK's error codes to messages shown to the user; a code not listed
                    // here keeps the initial value of tips.
                    switch (code) {
                        case -101://超时
                            tips = "超时";
                            break;
                        case -102://未知错误
                            tips = "未知错误";
                            break;
                        case -104://无网络请检查网络连接
                            tips = "无网络请检查网络连接";
                            break;
                        case -100://domain 不正确
                            tips = "domain 不正确";
                            break;
                        case -105://数据过期
                            tips = "数据过期";
                            break;
                        case -103://站点不可用
                            tips = "站点不可用";
                            break;
                        case -106://请检查填写的serviceType
                            tips = "请检查填写的serviceType";
                            break;
                        case -108://第三方认证失败
                            tips = "第三方认证失败";
                            break;
                        case 14:
                            tips = "点播初始化失败";
                            break;
                        case 15:
                            tips = "点播编号不存在或点播不存在";
                            break;
                        case 16:
                            tips = "点播密码错误";
                            break;
                        case 17:
                            tips = "登录帐号或登录密码错误";
                            break;
                        case 18:
                            tips = "不支持移动设备";
                            break;
                        case 19:
                            tips = "网络课堂回放不存在";
                            break;
                        case -201:
                            tips = "请先调用getVodObject";
                            break;
                        case -107://请检查参数
                            tips = "请检查参数";
                            break;
                        default:
                            break;
                    }
                    // Any playback error ends the loading state started in goPlay and shows the
                    // message.
                    hideLoading();
                    toast(tips);
                }

            });
            vodSite.getVodObject(initParam);
        }
        // The login timer callback pauses both players whatever isTimeout is.
        loginTimer(new LoginTimerCall() {
            @Override
            public void login(boolean isTimeout) {
                pausePlayer();
            }
        });
    }

    @OnClick({R.id.buy_kecheng_tv, R.id.add_teacher_tv, R.id.teacherHead, R.id.teacherDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_teacher_tv: //加老师微信
                // Takes the QR code of the first banner returned; an empty or null list ends the
                // action with no message.
                presenter.loadBanner(244, Constant.SUBJECT_CODE, Constant.SUBJECT_CLASSIFY_ID, "", new DataCallBack<ArrayList<BannerInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<BannerInfo> bannerInfos) {
                        if (bannerInfos == null || bannerInfos.size() == 0) {
                            return;
                        }
                        String qrCode = bannerInfos.get(0).getQrCode();

                        presenter.hasAddSsj(new DataCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {

                                // The mini program opens only when the presenter answers "N". It
                                // receives the user token and the QR image as query parameters,
                                // and any other answer does nothing.
                                if ("N".equals(s)) {
                                    saveClick("5006@@私域_公开课播放页_购买课程/加老师微信_加老师微信");
                                    WXMiniTool.openMini(activity, presenter, "gh_xxxxxxxxxxxx", "pagesC/qwCode/qwCode" + "?" + Constant.TOKEN_TAG() + "=" + MyApplication.getInstance().getToken() + "&img=" + qrCode);
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                toast(msg);
                            }
                        });

                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.buy_kecheng_tv:
                saveClick("5006@@私域_公开课播放页_购买课程/加老师微信_购买课程");
                getOpenData();
                break;
            case R.id.teacherHead:
                // The teacher avatar and the teacher window swap visibility: tapping the avatar
                // expands the window, and the close button collapses it back.
                teacherHead.setVisibility(View.GONE);
                teacherDel.setVisibility(View.VISIBLE);
                teacher.setVisibility(View.VISIBLE);
                break;
            case R.id.teacherDel:
                teacherHead.setVisibility(View.VISIBLE);
                teacherDel.setVisibility(View.GONE);
                teacher.setVisibility(View.GONE);
                break;
            case R.id.evaluate:
                pop.show();
                break;
        }
    }

    /**
     * Confirmation before leaving; tapping outside cannot dismiss it, so only the two buttons
     * close it.
     */
    private void dialogLeave() {
        new TitleDialog(this)
                .setTitle("提示")
                .setMessage("确定离开")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelableOutside(false)
                .show();
    }

    private CLOrientationDetector clOrientationDetector = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ScreenUtils.reSetStatusBar(this);
        // Landscape gives the whole screen to the document area and hides the tab content and
        // teacher window; portrait restores the 16:9 height computed in init.
        if (ScreenUtils.isLandscape(this)) {
            content.setVisibility(View.GONE);
            dragChild.setVisibility(View.GONE);
            topFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        } else {
            dragChild.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            topFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DOC_HEIGHT));
        }
    }

    /**
     * Back steps one level at a time: landscape goes back to portrait, then an open vote area
     * closes, and only then does the activity finish.
     */
    @Override
    public void toolBack() {
        if (ScreenUtils.isLandscape(this)) {
            ScreenUtils.setPortrait(this);
        } else {
            if (vote_framelayout.getVisibility() == View.VISIBLE) {
                vote_framelayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private TitleDialog dialog;
    private boolean isFirst=true;

    @Override
    protected void onDestroy() {
        // The log is saved before the fragments are released, since saveLog reads their duration.
        saveLog();
        if (mLiveDocFragment != null) mLiveDocFragment.release();
        if (mVodDocFragment != null) mVodDocFragment.release();
        // Stops any pending countdown tick and cache write so the handler no longer runs after
        // destroy, and stops listening for rotation.
        removeMessages(COUNT_DOWN);
        if (handler != null) {
            // Clearing all callbacks and messages also drops the pending 30-second cache runnable
            // and any countdown tick, so neither runs again.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (clOrientationDetector != null) clOrientationDetector.disable();
        if(saveUpload!=null){
            saveUpload.destroy();
        }
        saveUpload=null;
        // The handler field is now null, so a new handler is used to delete the cached progress
        // key after 3 seconds.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogManager.e("saveLog——onDestroy");
                PreferenceUtils.getInstance().removeKey(Constant.SAVE_ZHIBO_PLATFORM_ID);
            }
        },3000);

        super.onDestroy();
    }

    /**
     * Pauses whichever player exists. Live calls pauseDoc on the doc fragment and playback calls
     * pause, and a null check covers both before initView.
     */
    private void pausePlayer() {
        if (mLiveDocFragment != null) {
            mLiveDocFragment.pauseDoc();
        }
        if (mVodDocFragment != null) {
            mVodDocFragment.pause();
        }
    }

    /**
     * Reschedules itself on every run with a 30 s delay. It caches
     * "viewLogDetailId&viewLogId&duration&netDuration", for example "12&34&125&300", with both
     * durations in seconds. It runs on the activity's handler, so onDestroy removes it.
     */
    private void thirtySecondsRefreshVideoSave(){
        // Uses the handler field without a null check, so it must run only while the handler
        // exists, which holds from init until onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int duration=0,netDuration=0;
                if(platFormInfo!=null){
                    // Duration comes from the main doc fragment in whole seconds and stays 0 until
                    // that fragment exists.
                    if(platFormInfo.isLive()){
                        if(mLiveDocFragment!=null)
                            duration=mLiveDocFragment.getDuration()/1000;
                    }else{
                        if(mVodDocFragment!=null)
                            duration=mVodDocFragment.getDuration()/1000;
                    }
                }
                if(saveUpload!=null){
                    // Writes only after the flow timer has started. The network duration is wall
                    // time since that start, for example 300000 ms gives 300.
                    if(saveUpload.getLogstartFlowWate()>0){
                        netDuration=(int)((System.currentTimeMillis()-saveUpload.getLogstartFlowWate())/1000);
                        if(platFormInfo!=null){
                            String cachStr=platFormInfo.getViewLogDetailId()+"&"+platFormInfo.getViewLogId()+"&"+duration+"&"+netDuration;
                            PreferenceUtils.getInstance().put(Constant.SAVE_ZHIBO_PLATFORM_ID,cachStr);
                            LogManager.e("在计时计时计时计时计时计时计时计时计时");
                        }
                    }
                }
                // Schedules the next run in 30 seconds, whether or not this run wrote anything.
                thirtySecondsRefreshVideoSave();
            }
        },30*1000);
    }

    /**
     * Serves the chat and QA fragments built in initView, picked by the session type, and returns
     * a new blank Fragment for any other position. FragmentPagerAdapter keeps the fragments it
     * creates, so getItem runs once per position.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return platFormInfo.isLive()?mChatFragment:mVodChatFragment;
                case 1:
                    return platFormInfo.isLive()?mQaFragment:mVodQaFragment;
                default:
                    return new Fragment();
            }

        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
