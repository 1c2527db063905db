/*
 * Bottom-anchored, full-width reading settings dialog that loads font size, typeface, background,
 * line spacing and page-turn mode from Config and marks the matching controls. It writes every
 * user change back to Config and reports it to an optional SettingListener. onCreate binds views
 * through ButterKnife, runs the init methods, and only then attaches the RadioGroup listeners, so
 * checking buttons during setup does not trigger them; instead each init step except the font-size
 * one reports its value directly. Image and text-size clicks all arrive through onViewClicked.
 * onCreate runs on the first show, so a listener set before show receives the initial values and
 * one set later only sees changes.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevex.chsi.R;
import com.normevex.chsi.utils.Config;

/**
 * @description dialog_setting
 */
public class ReadSettingDialog extends Dialog {

    /**
     * Inclusive bounds for currentFontSize, filled by initFontSize from dimension resources in
     * pixels.
     */
    private int FONT_SIZE_MIN; //字体最小值
    private int FONT_SIZE_MAX; //字体最大值
    /**
     * Size shown in mTextSizeValue; cutFontSize and addFontSize change it one unit at a time and
     * keep Config in step.
     */
    private int currentFontSize;

    private Config config;

    /**
     * Uses the setting_read_dialog style resource as the theme.
     */
    public ReadSettingDialog(Context context) {
        this(context, R.style.setting_read_dialog);
    }

    public ReadSettingDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned here rather than in the constructor, and every init and change method below
        // dereferences it, so none of them, including the public setPageMode, may run before
        // onCreate.
        config = Config.getInstance();

        // Anchors the dialog to the bottom of the screen; the width is stretched below.
        getWindow().setGravity(Gravity.BOTTOM);

        setContentView(R.layout.dialog_setting);

        // Must follow setContentView, because the binding searches the window's decor view, which
        // only holds the layout once it is set.
        ButterKnife.bind(this);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Stretches the window to the full display width in pixels; the height stays as the theme
        // and layout give it.
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);

        // initFontSize only fills the text view and the size fields and does not notify the
        // listener; each later step reports its stored value to the listener.
        initFontSize();
        //字体
        initTypeface();
        //背景
        initBookBg();
        //间距
        initSpace();
        //翻页动画
        initPageAnimation();
        //绑定字体、翻页动画
        initRgClick();
    }

    /**
     * 初始化翻页模式
     */
    private void initPageAnimation() {
        // Maps stored modes 0..3 onto their radio buttons; any other value checks nothing but is
        // still passed to setPageMode, which stores it again and notifies the listener.
        int type = config.getPageMode();
        switch (type) {
            case 0:
                rbSimulation.setChecked(true);
                break;
            case 1:
                rbCover.setChecked(true);
                break;
            case 2:
                rbSlide.setChecked(true);
                break;
            case 3:
                rbNone.setChecked(true);
                break;
        }
        setPageMode(type);
    }

    /**
     * 初始化间距
     */
    private void initSpace() {
        // selectReaderSpace redraws the spacing icons, writes the same value back to Config and
        // notifies the listener.
        int space = config.getFontSpace();
        selectReaderSpace(space);
    }

    /**
     * Called last in onCreate, so the setChecked calls in initTypeface and initPageAnimation
     * happen before these listeners exist.
     */
    private void initRgClick() {
        mRgTypeface.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_typeface_default:
                        // An empty path selects the default typeface; initTypeface matches the
                        // same four path strings, so both places must stay identical.
                        config.setTypeface("");
                        break;
                    case R.id.rb_typeface_qihei:
                        config.setTypeface("font/qihei.ttf");
                        break;
                    case R.id.rb_typeface_katong:
                        config.setTypeface("font/fzkatong.ttf");
                        break;
                    case R.id.rb_typeface_fanti:
                        config.setTypeface("font/bysong.ttf");
                        break;
                }
                // Reads back the typeface Config holds after the path was stored; for an unmatched
                // id the previous path stays and its typeface is sent again.
                Typeface typeface = config.getTypeface();
                if (mSettingListener != null) {
                    mSettingListener.changeBookTypeface(typeface);
                }

            }
        });
        //翻页效果
        mRgPageAnimation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Defaults to 0, so an id outside the four buttons is stored as mode 0; the
                // numbers match the cases in initPageAnimation.
                int checkedType = 0;
                switch (checkedId) {
                    case R.id.rb_simulation://仿真
                        checkedType = 0;
                        break;
                    case R.id.rb_cover://覆盖
                        checkedType = 1;
                        break;
                    case R.id.rb_slide://滑动
                        checkedType = 2;
                        break;
                    case R.id.rb_none://无
                        checkedType = 3;
                        break;
                }
                setPageMode(checkedType);
            }
        });
    }

    /**
     * Receives clicks on these eleven views; the binding class installs a listener on each that
     * forwards here.
     */
    @OnClick({R.id.iv_bg_one, R.id.iv_bg_two, R.id.iv_bg_three, R.id.iv_bg_four, R.id.iv_bg_five, R.id.iv_bg_six
            , R.id.iv_space_one, R.id.iv_space_two, R.id.iv_space_three, R.id.text_size_reduce, R.id.text_size_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg_one:
                // Background indices 0..5 follow the order of the six images.
                selectReaderBG(0);
                break;
            case R.id.iv_bg_two:
                selectReaderBG(1);
                break;
            case R.id.iv_bg_three:
                selectReaderBG(2);
                break;
            case R.id.iv_bg_four:
                selectReaderBG(3);
                break;
            case R.id.iv_bg_five:
                selectReaderBG(4);
                break;
            case R.id.iv_bg_six:
                selectReaderBG(5);
                break;
            case R.id.iv_space_one:
                // Spacing values run 1..3, not from 0 like the backgrounds.
                selectReaderSpace(1);
                break;
            case R.id.iv_space_two:
                selectReaderSpace(2);
                break;
            case R.id.iv_space_three:
                selectReaderSpace(3);
                break;
            case R.id.text_size_reduce:
                cutFontSize();
                break;
            case R.id.text_size_add:
                addFontSize();
                break;
        }
    }

    /**
     * 行间距
     */
    private void selectReaderSpace(int space) {
        // Only one of the three icons gets its highlighted drawable; any other value leaves the
        // icons unchanged but is still stored and reported.
        switch (space) {
            case 1:
                mSpaceOne.setImageResource(R.drawable.text_space_one);
                mSpaceTwo.setImageResource(R.drawable.text_space_two_default);
                mSpaceThree.setImageResource(R.drawable.text_space_three_default);
                break;
            case 2:
                mSpaceOne.setImageResource(R.drawable.text_space_one_default);
                mSpaceTwo.setImageResource(R.drawable.text_space_two);
                mSpaceThree.setImageResource(R.drawable.text_space_three_default);
                break;
            case 3:
                mSpaceOne.setImageResource(R.drawable.text_space_one_default);
                mSpaceTwo.setImageResource(R.drawable.text_space_two_default);
                mSpaceThree.setImageResource(R.drawable.text_space_three);
                break;
        }
        config.setFontSpace(space);
        if (mSettingListener != null) {
            mSettingListener.changeFontSpace(space);
        }
    }

    /**
     * Bound fields are package-private so the binding class in this package can assign them
     * directly.
     */
    @BindView(R.id.text_size_value)
    TextView mTextSizeValue;
    @BindView(R.id.rg_text_typeface)
    RadioGroup mRgTypeface;

    //减少字体大小
    private void cutFontSize() {
        // The strict comparison keeps the size within the range: with a minimum of 12, a size of
        // 13 drops to 12 and later taps do nothing. The text view, Config and listener are updated
        // only when the size changes.
        if (currentFontSize > FONT_SIZE_MIN) {
            currentFontSize--;

            mTextSizeValue.setText(currentFontSize + "");
            config.setFontSize(currentFontSize);
            if (mSettingListener != null) {
                mSettingListener.changeFontSize(currentFontSize);
            }
        }
    }

    //增大字体大小
    private void addFontSize() {
        // Mirrors cutFontSize: with a maximum of 30, 29 rises to 30 and later taps are ignored. A
        // stored size above the maximum cannot be raised but can be lowered one step per tap.
        if (currentFontSize < FONT_SIZE_MAX) {
            currentFontSize++;

            mTextSizeValue.setText(currentFontSize + "");
            config.setFontSize(currentFontSize);
            if (mSettingListener != null) {
                mSettingListener.changeFontSize(currentFontSize);
            }
        }
    }

    /*****************************************
     *************** 初始化操作 ***************
     *****************************************/
    /**
     * 背景加载
     */
    private void initBookBg() {
        // selectReaderBG also notifies the listener and stores the type again, so opening the
        // dialog reports the saved background.
        int bgType = config.getBookBgType();
        selectReaderBG(bgType);

    }

    @BindView(R.id.iv_bg_one)
    ImageView mBgOne;
    @BindView(R.id.iv_bg_two)
    ImageView mBgTwo;
    @BindView(R.id.iv_bg_three)
    ImageView mBgThree;
    @BindView(R.id.iv_bg_four)
    ImageView mBgFour;
    @BindView(R.id.iv_bg_five)
    ImageView mBgFive;
    @BindView(R.id.rb_typeface_fanti)
    RadioButton mTypefaceFanti;
    @BindView(R.id.rb_typeface_katong)
    RadioButton mTypefaceKatong;
    @BindView(R.id.rb_simulation)
    RadioButton rbSimulation;
    @BindView(R.id.rb_cover)
    RadioButton rbCover;
    @BindView(R.id.rb_slide)
    RadioButton rbSlide;
    @BindView(R.id.rb_none)
    RadioButton rbNone;
    @BindView(R.id.iv_bg_six)
    ImageView mBgSix;
    @BindView(R.id.iv_space_one)
    ImageView mSpaceOne;
    @BindView(R.id.iv_space_two)
    ImageView mSpaceTwo;
    @BindView(R.id.iv_space_three)
    ImageView mSpaceThree;
    @BindView(R.id.rb_typeface_default)
    RadioButton mTypefaceDefault;
    @BindView(R.id.rg_page_animation)
    RadioGroup mRgPageAnimation;
    @BindView(R.id.rb_typeface_qihei)
    RadioButton mTypefaceQihei;

    /**
     * Puts the checked drawable on the chosen image of the six and the plain drawable on the rest;
     * a value outside 0..5 leaves every image unchanged.
     */
    private void selectReaderBG(int bgType) {
        switch (bgType) {
            case 0:
                mBgOne.setImageResource(R.drawable.read_bg_one_checked);
                mBgTwo.setImageResource(R.drawable.read_bg_two);
                mBgThree.setImageResource(R.drawable.read_bg_three);
                mBgFour.setImageResource(R.drawable.read_bg_four);
                mBgFive.setImageResource(R.drawable.read_bg_five);
                mBgSix.setImageResource(R.drawable.read_bg_six);
                break;
            case 1:
                mBgOne.setImageResource(R.drawable.read_bg_one);
                mBgTwo.setImageResource(R.drawable.read_bg_two_checked);
                mBgThree.setImageResource(R.drawable.read_bg_three);
                mBgFour.setImageResource(R.drawable.read_bg_four);
                mBgFive.setImageResource(R.drawable.read_bg_five);
                mBgSix.setImageResource(R.drawable.read_bg_six);
                break;
            case 2:
                mBgOne.setImageResource(R.drawable.read_bg_one);
                mBgTwo.setImageResource(R.drawable.read_bg_two);
                mBgThree.setImageResource(R.drawable.read_bg_three_checked);
                mBgFour.setImageResource(R.drawable.read_bg_four);
                mBgFive.setImageResource(R.drawable.read_bg_five);
                mBgSix.setImageResource(R.drawable.read_bg_six);
                break;
            case 3:
                mBgOne.setImageResource(R.drawable.read_bg_one);
                mBgTwo.setImageResource(R.drawable.read_bg_two);
                mBgThree.setImageResource(R.drawable.read_bg_three);
                mBgFour.setImageResource(R.drawable.read_bg_four_checked);
                mBgFive.setImageResource(R.drawable.read_bg_five);
                mBgSix.setImageResource(R.drawable.read_bg_six);
                break;
            case 4:
                mBgOne.setImageResource(R.drawable.read_bg_one);
                mBgTwo.setImageResource(R.drawable.read_bg_two);
                mBgThree.setImageResource(R.drawable.read_bg_three);
                mBgFour.setImageResource(R.drawable.read_bg_four);
                mBgFive.setImageResource(R.drawable.read_bg_five_checked);
                mBgSix.setImageResource(R.drawable.read_bg_six);
                break;
            case 5:
                mBgOne.setImageResource(R.drawable.read_bg_one);
                mBgTwo.setImageResource(R.drawable.read_bg_two);
                mBgThree.setImageResource(R.drawable.read_bg_three);
                mBgFour.setImageResource(R.drawable.read_bg_four);
                mBgFive.setImageResource(R.drawable.read_bg_five);
                mBgSix.setImageResource(R.drawable.read_bg_six_checked);
                break;
        }
        // Here the listener is called before config.setBookBg, the reverse of the order in
        // selectReaderSpace.
        if (mSettingListener != null) {
            mSettingListener.changeBookBg(bgType);
        }
        config.setBookBg(bgType);
    }

    /**
     * Callbacks receive the values this dialog stores in Config: background 0..5, page mode 0..3,
     * spacing 1..3, and font size within the dimension bounds.
     */
    public interface SettingListener {
        void changeFontSize(int fontSize);

        void changeBookTypeface(Typeface typeface);

        void changeBookBg(int bgType);

        void changePageMode(int pageMode);

        void changeFontSpace(int fontSpace);
    }

    /**
     * May be null; every call site checks it before notifying.
     */
    private SettingListener mSettingListener;

    public void setSettingListener(SettingListener settingListener) {
        mSettingListener = settingListener;
    }

    /**
     * 设置翻页模式
     */
    public void setPageMode(int pageMode) {
        // Updates Config and the listener but not the radio buttons, and needs config, which
        // onCreate assigns.
        config.setPageMode(pageMode);
        if (mSettingListener != null) {
            mSettingListener.changePageMode(pageMode);
        }
    }

    private void initFontSize() {
        //设置字体大小
        FONT_SIZE_MIN = (int) getContext().getResources().getDimension(R.dimen.reading_min_text_size);
        FONT_SIZE_MAX = (int) getContext().getResources().getDimension(R.dimen.reading_max_text_size);
        //获取字体大小
        currentFontSize = (int) config.getFontSize();
        mTextSizeValue.setText(currentFontSize + "");
    }

    private void initTypeface() {
        // 加载字体
        mTypefaceDefault.setTypeface(config.getTypeface(""));
        mTypefaceQihei.setTypeface(config.getTypeface("font/qihei.ttf"));
        mTypefaceKatong.setTypeface(config.getTypeface("font/fzkatong.ttf"));
        mTypefaceFanti.setTypeface(config.getTypeface("font/bysong.ttf"));

        String typefacePath = config.getTypefacePath();
        // A switch on a null String throws NullPointerException, so getTypefacePath must not
        // return null; a path other than the four leaves every button unchecked.
        switch (typefacePath) {
            case "":
                mTypefaceDefault.setChecked(true);
                break;
            case "font/qihei.ttf":
                mTypefaceQihei.setChecked(true);
                break;
            case "font/fzkatong.ttf":
                mTypefaceKatong.setChecked(true);
                break;
            case "font/bysong.ttf":
                mTypefaceFanti.setChecked(true);
                break;
        }

        // The listener still gets the stored typeface even when no button matched.
        Typeface typeface = config.getTypeface(typefacePath);

        if (mSettingListener != null) {
            mSettingListener.changeBookTypeface(typeface);
        }
    }
}
