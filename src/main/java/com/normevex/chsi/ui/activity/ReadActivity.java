/*
 * Shows one book's chapters in a paged reader, with a chapter drawer, menus, brightness and
 * eye-care settings, and ad slots. initData reads the starting chapter, page, text and book from
 * the launching intent, replaces the book's shelf row in the database, and applies the stored
 * brightness, eye-care overlay and background from Config. initWidget reads mChapterList and
 * mBookBean, which initData sets, so initData must run first; it then binds the shared PageFactory
 * to the PageView and opens the book. Touch, menu, seek bar and dialog callbacks turn pages or
 * jump chapters through PageFactory, and PageFactory's chapter-change callback keeps the drawer
 * list, seek bar and overlay in step. Leaving finishes at once only when the book is on the shelf;
 * otherwise the add-to-shelf dialog is shown first.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.by.zhangying.adhelper.ADHelper;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.normevex.chsi.R;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.activity.mine.MemberCenterActivity;
import com.normevex.chsi.ui.adapter.listView.LateralSpreadsMenuAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Chapter;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.utils.ChapterUtils;
import com.normevex.chsi.utils.Config;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.ScreenUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.SystemBarUtils;
import com.normevex.chsi.utils.Tool;
import com.normevex.chsi.widget.diolog.AddShelfDialog;
import com.normevex.chsi.widget.diolog.ReadLightDialog;
import com.normevex.chsi.widget.diolog.ReadSettingDialog;
import com.normevex.chsi.widget.view.PageFactory;
import com.normevex.chsi.widget.view.PageView;

import java.util.List;
import java.util.Timer;

public class ReadActivity extends BaseActivity {

    PageView mPageView;
    LinearLayout llNovelOrder;
    DrawerLayout mDrawerLayout;
    RelativeLayout rlLayout;
    LinearLayout mBottomMenu;
    TextView mNightMode;
    SeekBar mChapterProgress;
    LinearLayout llDrawerLayout;
    FrameLayout bannerContainer;
    TextView mNovelName;
    ListView mListView;
    TextView mNovelChapterTotal;
    TextView mNovelStatus;
    AppBarLayout mTopMenu;
    private FrameLayout mFrameLayout;
    /**
     * Set once mImageView has been added to bannerContainer, so later setLayoutBg calls only swap
     * the image.
     */
    private boolean isBannerShow = false;
    private boolean isFullScreen = false;
    UnifiedBannerView bv;
    /**
     * True means night mode is active, so the toggle button then offers the day setting;
     * changeDayOrNight flips it and writes it to Config and PageFactory.
     */
    private Boolean mDayOrNight = false;
    private int screenWidth;
    /**
     * Set when the chapter drawer is opened from the category button; the chapter-change callback
     * reads it and then clears it.
     */
    private boolean isClose = false;
    /**
     * Full-size layout for the eye-care overlay, kept so every re-add of mEyeView uses the same
     * parameters.
     */
    private WindowManager.LayoutParams params;
    private PageFactory mPageFactory;
    private String mChapterContent;
    private int mCurChapterPos;
    private int mCurPage;
    private String mChapterName;
    private Novel.MsgBean mBookBean;
    private LateralSpreadsMenuAdapter mMenuAdapter;
    private Config mConfig;
    private Timer mBannerTimer;
    List<Chapter> mChapterList;
    private DbController mDbController;
    private BookShelf mBookShelf;

    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private FrameLayout mEyeView;
    private ReadSettingDialog mSettingDialog;
    private ReadLightDialog mLightDialog;
    /**
     * Any message reloads the banner; pending messages are dropped in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadBanner();
        }
    };
    private ImageView mImageView;
    /**
     * One inflated view holding a feed ad slot, a pay button and a video button, handed to
     * PageView whenever it asks for the reader ad view.
     */
    private View coverPageView;
    private String userId;
    private Button mBtnVideo;


    @Override
    protected int getContentId() {
        return R.layout.activity_read;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        Intent intent = getIntent();
        // Missing extras fall back to chapter 0 and page 0, while content and name stay null.
        mCurChapterPos = intent.getIntExtra("pos", 0);
        mCurPage = intent.getIntExtra("page", 0);
        mChapterContent = intent.getStringExtra("content");
        mChapterName = intent.getStringExtra("name");
        mBookBean = (Novel.MsgBean) intent.getSerializableExtra("bookBean");
        // The chapter list comes from the ChapterUtils holder, not from the intent, and its size
        // later sets the seek bar range.
        mChapterList = ChapterUtils.getmChapterList();

        mDbController = DbController.getInstance(this);
        // The stored shelf row is replaced by a fresh copy with the same fields. mBookShelf is the
        // copy that later decides whether leaving needs the add-to-shelf dialog.
        BookShelf bookShelf =  mDbController.searchById(mBookBean.getBook_id() + "");
        mDbController.delete(bookShelf.getBookId());
        mBookShelf = new BookShelf();
        mBookShelf.setCurChapterPos(bookShelf.getCurChapterPos());
        mBookShelf.setCurPage(bookShelf.getCurPage());
        mBookShelf.setChapterName(bookShelf.getChapterName());
        mBookShelf.setIsAddShelf(bookShelf.getIsAddShelf());
        mBookShelf.setIsReader(bookShelf.getIsReader());
        mBookShelf.setIsUpdate(bookShelf.getIsUpdate());
        mBookShelf.setIcon(bookShelf.getIcon());
        mBookShelf.setBookId(bookShelf.getBookId());
        mBookShelf.setBookName(bookShelf.getBookName());
        mDbController.insert(mBookShelf);

        mConfig = Config.getInstance();
        mPageFactory = PageFactory.getInstance();
        mDayOrNight = mConfig.getDayOrNight();
        if (mDayOrNight) {
            mNightMode.setText(getResources().getString(R.string.read_setting_day));
            setDrawablePng(R.drawable.icon_daytime);
        }

        // The overlay starts transparent; initLight either tints it or removes it again.
        mEyeView = new FrameLayout(this);
        mEyeView.setBackgroundColor(Color.TRANSPARENT);
        params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDrawerLayout.addView(mEyeView, params);
        // Must follow the addView above, because initLight may remove mEyeView from the drawer
        // layout.
        initLight();

        screenWidth = Tool.getScreenWidth(this);
        // The banner is one sixth of the screen width tall, e.g. a 1080 px wide screen gives a
        // 1080 x 180 container.
        bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 6));
        LogUtils.e("screenWidth / 6 = " + screenWidth / 6);
        // Needs screenWidth from above, since setLayoutBg sizes its image from it on first use.
        setLayoutBg(mConfig.getBookBgType());

        userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
        coverPageView = LayoutInflater.from(this).inflate(R.layout.layout_cover_view, null, false);
        mFrameLayout = coverPageView.findViewById(R.id.frame_ad);
        coverPageView.findViewById(R.id.btn_pay).setOnClickListener((v)->{

            // The user id is read again on every tap, so a login made after this screen opened is
            // picked up.
            userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
            if (!TextUtils.isEmpty(userId)){
                startActivity(new Intent(ReadActivity.this, MemberCenterActivity.class));
            }else{
                startActivity(new Intent(ReadActivity.this, LoginActivity.class));
            }
        });
        mBtnVideo = coverPageView.findViewById(R.id.btn_look_video);
        // The video button is shown only when isDatePass returns true.
        if (com.normevex.chsi.ad.util.Tool.isDatePass()){
            mBtnVideo.setVisibility(View.VISIBLE);
        }else{
            mBtnVideo.setVisibility(View.GONE);
        }
        mBtnVideo.setOnClickListener((v)->{
            // END_TIME holds a millisecond time; while the current time is still before it, a
            // toast is shown and no video is played.
            if (System.currentTimeMillis() < Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME))){
                Toast.makeText(ReadActivity.this, "当前免广告时间还未用完", Toast.LENGTH_SHORT).show();
                return;
            }
            ADHelper.getInstance().showVideoAD(ReadActivity.this, com.normevex.chsi.ad.util.Tool::grantAdFreeTime);
        });
        // PageFactory calls this when it wants a fresh feed ad, which refills mFrameLayout inside
        // coverPageView.
        mPageFactory.setAdListener(new PageFactory.AdListener() {
            @Override
            public void loadAd() {
                LogUtils.e("adRandom = " + Tool.getAdRandom());
                loadInformationFlowAd();
            }
        });

        loadInformationFlowAd();
        loadBanner();
        startBannerTimerTask();
        // PageView always receives the same coverPageView instance.
        mPageView.setReaderAdListener(() -> coverPageView);
    }

    /**
     * Creates the Timer only once; onDestroy cancels it and sets it back to null.
     */
    private void startBannerTimerTask() {
        if (mBannerTimer == null){
            mBannerTimer = new Timer();
        }
    }

    /**
     * Types 0 to 5 each set a page background colour and a matching banner image; any other value
     * leaves both unchanged. The image view is built on first call at banner size.
     */
    private void setLayoutBg(int type){
        if (mImageView == null) {
            mImageView = new ImageView(this);
            mImageView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth / 6));
        }

        switch (type) {
            case 0:
                rlLayout.setBackgroundResource(R.color.pageview_bg_1);
                mImageView.setImageResource(R.drawable.banner1);
                break;
            case 1:
                rlLayout.setBackgroundResource(R.color.pageview_bg_2);
                mImageView.setImageResource(R.drawable.banner2);
                break;
            case 2:
                rlLayout.setBackgroundResource(R.color.pageview_bg_3);
                mImageView.setImageResource(R.drawable.banner3);
                break;
            case 3:
                rlLayout.setBackgroundResource(R.color.pageview_bg_4);
                mImageView.setImageResource(R.drawable.banner4);
                break;
            case 4:
                rlLayout.setBackgroundResource(R.color.pageview_bg_5);
                mImageView.setImageResource(R.drawable.banner5);
                break;
            case 5:
                rlLayout.setBackgroundResource(R.color.pageview_bg_6);
                mImageView.setImageResource(R.drawable.banner6);
                break;
        }
        // The image is added only once, because adding a view that already has a parent throws
        // IllegalStateException.
        if (!isBannerShow){
            bannerContainer.addView(mImageView);
            isBannerShow = true;
        }

    }

    /**
     * Brightness follows the system or the stored value; with eye care on, the overlay is tinted
     * with Tool.getFilterColor(40), otherwise it is taken off the drawer layout.
     */
    private void initLight() {
        boolean isSystem = mConfig.isSystemLight();
        boolean isEye = mConfig.isEyeLight();
        if (isSystem) {
            setSystemLight();
        } else {
            float light = mConfig.getLight();
            setLight(light);
        }

        if (isEye) {
            mEyeView.setBackgroundColor(Tool.getFilterColor(40));
        } else {
            mDrawerLayout.removeView(mEyeView);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopMenu.setVisibility(View.GONE);
        mBottomMenu.setVisibility(View.GONE);
        // The maximum equals the chapter count, so progress can reach one past the last index,
        // which onStopTrackingTouch clamps.
        mChapterProgress.setMax(mChapterList.size());

        initMenuAnim();
        initMenu();
        // Pages are drawn on a software layer on API levels 14 to 18 only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mPageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSettingDialog = new ReadSettingDialog(this);
        mLightDialog = new ReadLightDialog(this);
        mPageView.setPageMode(mConfig.getPageMode());
        setUpLateralSpreadsMenu();


        mPageFactory.setPageWidget(mPageView);
        // Opens the book at the chapter, page, name and content taken from the intent.
        mPageFactory.openBook(mBookBean, mChapterList, mCurChapterPos, mCurPage, mChapterName, mChapterContent);
    }

    /**
     * The bottom menu gets a bottom margin equal to the navigation bar height in full-screen mode
     * and none otherwise.
     */
    private void initMenu() {
        if (isFullScreen) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            mBottomMenu.setLayoutParams(params);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();

        mPageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                toggleMenu(true, 1);
            }

            // Moves back first, then reports false when the factory is now on the first page and
            // true otherwise.
            @Override
            public Boolean prePage() {
                mPageFactory.prePage();
                if (mPageFactory.isFirstPage()) return false;
                return true;
            }

            // Moves forward first, then reports false when the factory is now on the last page and
            // true otherwise.
            @Override
            public Boolean nextPage() {
                mPageFactory.nextPage();
                if (mPageFactory.isLastPage()) return false;
                return true;
            }


            @Override
            public void cancel() {
                mPageFactory.cancelPage();
            }
        });

        mSettingDialog.setSettingListener(new ReadSettingDialog.SettingListener() {
            @Override
            public void changeBookBg(int type) {
                setLayoutBg(type);
                mPageFactory.changeBookBg(type);

            }

            @Override
            public void changeFontSize(int fontSize) {
                mConfig.setFontSize(fontSize);
                mPageFactory.changeFontSize(fontSize);
            }

            @Override
            public void changeFontSpace(int fontSpace) {
                mConfig.setFontSpace(fontSpace);
                mPageFactory.changeFontSpace(fontSpace);
            }

            @Override
            public void changeBookTypeface(Typeface typeface) {
                mPageFactory.changeTypeface(typeface);
            }

            @Override
            public void changePageMode(int pageMode) {
                mPageView.setPageMode(pageMode);
            }


        });

        mChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // With 50 chapters the range is 0 to 50, so a drop at 50 becomes 49; the factory jumps
            // only when the chosen chapter differs from the current one.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = mChapterProgress.getProgress();
                if (pos == mChapterList.size()) {
                    pos = mChapterList.size() - 1;
                }

                if (pos != mPageFactory.getCurChapterPos()) {
                    mPageFactory.pointChapter(pos);
                }
            }
        });

        mLightDialog.setOnLightChangeListener(new ReadLightDialog.OnLightChangeListener() {
            @Override
            public void onLightChange(float light) {
                setLight(light);
            }

            @Override
            public void isSystem(boolean isSystem) {
                // The choice is saved to Config, then brightness comes from the system or from the
                // last stored value.
                mConfig.setSystemLight(isSystem);
                if (isSystem) {
                    setSystemLight();
                } else {
                    float light = mConfig.getLight();
                    setLight(light);
                }
            }

            @Override
            public void isEye(boolean isEye) {
                mConfig.setEyeLight(isEye);
                if (isEye) {
                    // Removing first keeps the overlay from being added twice; removeView does
                    // nothing when mEyeView is not a child.
                    mDrawerLayout.removeView(mEyeView);
                    mDrawerLayout.addView(mEyeView, params);
                    mEyeView.setBackgroundColor(Tool.getFilterColor(40));
                } else {
                    mDrawerLayout.removeView(mEyeView);
                }
            }
        });
    }

    /**
     * Dispatches menu clicks by view id; the chapter buttons, drawer, dialogs and member page all
     * go through here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pre_chapter:
                mPageFactory.preChapter();
                break;
            case R.id.next_chapter:
                mPageFactory.nextChapter();
                break;
            case R.id.tv_category:
                isClose = true;
                // Flag 2 hides the menus without animation before the drawer opens.
                toggleMenu(true, 2);
                mDrawerLayout.openDrawer(Gravity.START);
                // The overlay is taken off while the drawer is open; the chapter-change callback
                // puts it back.
                mDrawerLayout.removeView(mEyeView);
                break;
            case R.id.tv_night_mode:
                changeDayOrNight();
                break;
            case R.id.tv_light:
                mLightDialog.show();
                toggleMenu(true, 2);
                break;
            case R.id.tv_setting:
                mSettingDialog.show();
                toggleMenu(true, 2);
                break;
            case R.id.tv_vip:
                if (!TextUtils.isEmpty(SharedPreUtils.getInstance().getString(Constant.USER_ID))){
                    startActivity(new Intent(this, MemberCenterActivity.class));
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            // The back arrow follows the same shelf rule as onBackPressed.
            case R.id.iv_on_back:
                if (mBookShelf.getIsAddShelf()) {
                    finish();
                } else {
                    showDialog();
                }

                break;
        }

    }

    /**
     * Flips the mode, updates the button text and icon to offer the opposite mode, and saves the
     * result to Config and PageFactory.
     */
    private void changeDayOrNight() {
        if (mDayOrNight) {
            mDayOrNight = false;
            mNightMode.setText(getResources().getString(R.string.read_setting_night));
            setDrawablePng(R.drawable.icon_night);
        } else {
            mDayOrNight = true;
            mNightMode.setText(getResources().getString(R.string.read_setting_day));
            setDrawablePng(R.drawable.icon_daytime);
        }
        mConfig.setDayOrNight(mDayOrNight);
        mPageFactory.setDayOrNight(mDayOrNight);
    }

    private void setDrawablePng(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mNightMode.setCompoundDrawables(null, drawable, null, null);
    }

    private void setUpLateralSpreadsMenu() {
        // Locked closed, the drawer cannot be swiped open and opens only through openDrawer from
        // the category button.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mNovelName.setText(mBookBean.getBook_name());
        mNovelChapterTotal.setText("共" + mBookBean.getAllChapter() + "章");
        // A book_complete value of 0 shows the ongoing label; any other value shows the finished
        // label.
        mNovelStatus.setText(mBookBean.getBook_complete() == 0 ? "连载中" : "已完结");

        mMenuAdapter = new LateralSpreadsMenuAdapter(mChapterList, this);
        mListView.setAdapter(mMenuAdapter);
        mListView.setFastScrollEnabled(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row jumps to that chapter index in PageFactory.
                mPageFactory.pointChapter(position);
            }
        });

        // On every chapter change, the highlighted row, list scroll position and seek bar move to
        // the new index and the drawer closes.
        mPageFactory.setOnChapterChangeListener(new PageFactory.OnChapterChangeListener() {
            @Override
            public void OnChapterChange(int pos) {
                mMenuAdapter.setPosition(pos);
                mMenuAdapter.notifyDataSetChanged();
                mListView.setSelection(pos);
                mChapterProgress.setProgress(pos);
                mDrawerLayout.closeDrawers();
                // The overlay is re-added only when the drawer was opened from the category
                // button, so it is not added twice, and only while eye care is on.
                if (isClose && mConfig.isEyeLight()) {
                    mDrawerLayout.addView(mEyeView, params);
                }
                isClose = false;
            }
        });
    }

    /**
     * Returns early once loaded, so the animations are built only once.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Flag 1 animates the menus, as for a centre tap; flag 2 changes them without animation before
     * a dialog or drawer opens. hideStatusBar only matters when the menus are being hidden.
     */
    private void toggleMenu(boolean hideStatusBar, int flag) {
        if (mTopMenu.getVisibility() == View.VISIBLE) {
            //关闭
            if (flag == 1) {
                mTopMenu.startAnimation(mTopOutAnim);
                mBottomMenu.startAnimation(mBottomOutAnim);
            }
            mTopMenu.setVisibility(View.GONE);
            mBottomMenu.setVisibility(View.GONE);

            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            if (flag == 1) {
                mTopMenu.startAnimation(mTopInAnim);
                mBottomMenu.startAnimation(mBottomInAnim);
            }
            mTopMenu.setVisibility(View.VISIBLE);
            mBottomMenu.setVisibility(View.VISIBLE);
            showSystemBar();
        }
    }

    /**
     * The navigation bar is shown or hidden along with the status bar only in full-screen mode.
     */
    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    private void hideSystemBar() {
        SystemBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    /**
     * Releases PageFactory, cancels the timer and drops pending banner messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPageFactory.destroy();
        if (mBannerTimer != null){
            mBannerTimer.cancel();
            mBannerTimer = null;
        }
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Copies the system brightness into this window's attributes without changing the stored
     * value.
     */
    private void setSystemLight() {
        float light = Tool.getSystemBrightness(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = light;
        getWindow().setAttributes(attributes);
    }

    /**
     * Applies the brightness to this window and stores it in Config, so initLight reuses it next
     * time.
     */
    private void setLight(float brightness) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        getWindow().setAttributes(attributes);
        mConfig.setLight(brightness);
    }

    /**
     * Back leaves at once when the book is on the shelf; otherwise the dialog is shown, and its
     * callback finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (mBookShelf.getIsAddShelf()) {
            finish();
        } else {
            showDialog();
        }
    }

    private void showDialog(){
        final AddShelfDialog dialog = new AddShelfDialog(this, mDbController, mBookBean,
                () -> finish());
        dialog.show();
    }

    private void loadInformationFlowAd() {

        ADHelper.getInstance().showInfoAD(this, mFrameLayout, 0);
    }

    private void loadBanner(){
        // Members get no banner, so the container keeps only the background image.
        if (Constant.isMember){
            return;
        }
        ADHelper.getInstance().showBannerAD(this, bannerContainer);
    }

}
