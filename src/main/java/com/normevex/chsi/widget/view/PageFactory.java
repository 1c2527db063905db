/*
 * Splits a chapter's text into screen-sized pages and paints them into the bitmaps of a PageView,
 * as one shared instance per process. createPageFactory builds it once, reading screen size,
 * margins, spacing and fonts. setPageWidget and setOnChapterChangeListener must be called before
 * openBook. openBook and every chapter move end in parseCurChapter, which rebuilds mPageList
 * through loadPageList, chooses currentPage and draws it. Page turns move mCurPage inside
 * mPageList; at a chapter edge they move mCurChapterPos and fetch text from the file cache or the
 * network. The static status is OPENING while a chapter loads and FINISH once it is drawn or has
 * failed.
 */
package com.normevex.chsi.widget.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.entity.Chapter;
import com.normevex.chsi.ui.entity.ChapterContent;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnChapterContentListener;
import com.normevex.chsi.utils.CommonUtil;
import com.normevex.chsi.utils.Config;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.FileUtil;
import com.normevex.chsi.utils.IOUtils;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.StringUtils;
import com.normevex.chsi.utils.Tool;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 页面工厂类
 */
public class PageFactory implements OnChapterContentListener {
    /**
     * Holds the application context, so this long-lived instance keeps no reference to the
     * activity that created it.
     */
    private Context mContext;
    private PageView mBookPageWidget;
    private Bitmap m_book_bg = null;
    /**
     * Set once by createPageFactory; getInstance returns null until then.
     */
    private static PageFactory pageFactory = null;
    /**
     * Static load state read through getStatus. Chapter moves set it to OPENING; mHandler sets
     * FINISH one second after a full redraw, and a failed load sets FINISH directly.
     */
    private static Status mStatus = Status.OPENING;
    /**
     * The page on show. It is static and public, so other classes read it directly.
     */
    public static TxtPage currentPage = null;
    private TxtPage prePage;
    /**
     * The page shown before the last in-chapter turn; cancelPage() puts it back as currentPage.
     */
    private TxtPage cancelPage;
    //数据库控制器
    private final DbController mDbController;
    //页面宽
    private int mWidth;
    //页面高
    private int mHeight;
    //时间格式
    private SimpleDateFormat sdf;
    private String date;
    private DecimalFormat df;
    //左右内嵌的距离
    private float marginWidth;
    //上下内嵌的距离
    private float marginHeight;

    /**
     * Vertical offset of the header line; onDraw puts its baseline at this value plus
     * mBatterryFontSize.
     */
    private float statusMarginBottom;
    //行间距（像素）
    private float lineSpace;
    private float paragraphSpace;
    //可显示的页面高度
    private float mVisibleHeight;
    //可显示的内容宽度
    private float mVisibleWidth;
    private Typeface typeface;
    //文本字体大小
    private float m_fontSize;

    private String content;
    private boolean isFirstPage, isLastPage;
    //每页行数
    private int mLineCount;
    // 绘制内容的画笔
    private Paint mPaint;

    //等待内容的画笔
    private Paint waitPaint;
    //电池边框宽度
    private float mBorderWidth;
    //绘制电池的画笔
    private Paint mBatterryPaint;
    //当前章节名
    private String mChapterName;
    //相应配置
    private Config config;

    /**
     * X position of every body line: marginWidth plus half of the width left over after fitting
     * whole full-width characters (see measureMarginWidth).
     */
    private float measureMarginWidth;

    // 书籍文本画笔颜色
    private int m_textColor = Color.rgb(50, 65, 78);

    // 绘制电池的画笔大小
    private float mBatterryFontSize;

    /**
     * Code of the last navigation or settings action, taken from the constants below, and 0 after
     * destroy. parseCurChapter reads it to open a chapter on its last page, cancelPage to undo a
     * turn, and onDraw to skip ad pages in the same direction.
     */
    private int pageStatus = 0;

    /**
     * Index into chapterList. Chapter moves change it before the content arrives; a failed load
     * restores it from mShownChapterPos.
     */
    private int mCurChapterPos;
    // The chapter whose pages mPageList holds; a failed load goes back to it.
    private int mShownChapterPos;
    /**
     * Index into mPageList of the page on show.
     */
    private int mCurPage;
    private List<TxtPage> mPageList = new ArrayList<>();
    //章节目录
    private List<Chapter> chapterList;
    //小说
    private Novel.MsgBean book;
    /**
     * The chapter requested most recently. The network callbacks in getPointChapterContent compare
     * against this reference to drop answers for chapters that are no longer wanted.
     */
    private Chapter chapter;
    /**
     * Each currentPage(...) call posts a message here with a one-second delay, and its arrival
     * marks loading as finished.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mStatus = Status.FINISH;
        }
    };

    private PageFactory(Context context) {
        //初始化数据
        this.mContext = context.getApplicationContext();
        mDbController = DbController.getInstance(context);
        //获取配置管理器
        config = Config.getInstance();
        //获取屏幕的宽高
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;
        sdf = new SimpleDateFormat("HH:mm");
        date = sdf.format(new Date());
        df = new DecimalFormat("#0.0");
        marginWidth = mContext.getResources().getDimension(R.dimen.readingMarginWidth);
        marginHeight = mContext.getResources().getDimension(R.dimen.readingMarginHeightTop);
        statusMarginBottom = mContext.getResources().getDimension(R.dimen.reading_status_margin_bottom);
        // Only the values 1, 2 and 3 choose a spacing; any other value leaves lineSpace at 0.
        int fontSpace = Config.getInstance().getFontSpace();
        switch (fontSpace) {
            case 1:
                //小号
                lineSpace = context.getResources().getDimension(R.dimen.reading_line_spacing1);
                break;
            case 2:
                //中号
                lineSpace = context.getResources().getDimension(R.dimen.reading_line_spacing2);
                break;
            case 3:
                //大号
                lineSpace = context.getResources().getDimension(R.dimen.reading_line_spacing3);
                break;
        }
        paragraphSpace = context.getResources().getDimension(R.dimen.reading_paragraph_spacing);
        //可显示的宽度和高度
        mVisibleWidth = mWidth - (marginWidth * 2);
        // Visible height loses both vertical margins and a sixth of Tool.getScreenWidth. Example:
        // on a 1080x1920 screen with 40px margins, width is 1080-80=1000 and height is
        // 1920-80-180=1660.
        mVisibleHeight = mHeight - (marginHeight * 2) - (Tool.getScreenWidth(context) / 6);
        //绘制内容的画笔设置
        typeface = config.getTypeface();
        m_fontSize = config.getFontSize();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(m_fontSize);
        mPaint.setColor(m_textColor);
        mPaint.setTypeface(typeface);
        mPaint.setSubpixelText(true);
        //等待加载的画笔设置
        waitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        waitPaint.setTextAlign(Paint.Align.LEFT);
        waitPaint.setTextSize(mContext.getResources().getDimension(R.dimen.reading_max_text_size));
        waitPaint.setColor(m_textColor);
        waitPaint.setTypeface(typeface);
        waitPaint.setSubpixelText(true);

        //计算每行每页的大小
        calculateLineCount();
        //电池的画笔设置
        mBorderWidth = mContext.getResources().getDimension(R.dimen.reading_board_battery_border_width);
        mBatterryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBatterryFontSize = CommonUtil.sp2px(context, 12);
        mBatterryPaint.setTextSize(mBatterryFontSize);
        mBatterryPaint.setTypeface(typeface);
        mBatterryPaint.setTextAlign(Paint.Align.LEFT);
        mBatterryPaint.setColor(m_textColor);
        // Registering with a null receiver only returns the last sticky battery broadcast; nothing
        // is registered to receive later updates.
        batteryInfoIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        //初始化背景
        initBg(config.getDayOrNight());
        //测量左边距
        measureMarginWidth();
    }

    /**
     * Clears pages and navigation flags but keeps the instance, its settings, book and listeners;
     * the next openBook reuses them.
     */
    public void destroy() {
        mStatus = Status.OPENING;
        mPageList.clear();
        pageStatus = 0;
        isFirstPage = false;
        isLastPage = false;
    }

    private AdListener adListener;

    public void setAdListener(AdListener mAdListener) {
        this.adListener = mAdListener;
    }

    public static synchronized PageFactory getInstance() {
        return pageFactory;
    }

    /**
     * Only the first call builds the instance. Later calls ignore their context, so screen size
     * and settings stay as read on that first call.
     */
    public static synchronized PageFactory createPageFactory(Context context) {
        if (pageFactory == null) {
            pageFactory = new PageFactory(context);
        }
        return pageFactory;
    }

    /**
     * Night mode paints a black bitmap with grey text; day mode uses the background type stored in
     * Config.
     */
    private void initBg(boolean isNight) {
        if (isNight) {
            Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            setBgBitmap(bitmap);
            setM_textColor(Color.rgb(128, 128, 128));
            setBookPageBg(Color.BLACK);
        } else {
            setBookBg(config.getBookBgType());
        }
    }

    /**
     * Types 0 to 5 each pick a background colour and its matching text colour. Any other type
     * leaves the new bitmap as created and sets the text colour to 0.
     */
    public void setBookBg(int type) {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        int textColor = 0;
        switch (type) {
            case 0:
                canvas.drawColor(mContext.getResources().getColor(R.color.pageview_bg_1));
                textColor = mContext.getResources().getColor(R.color.read_font_1);
                setBookPageBg(mContext.getResources().getColor(R.color.pageview_bg_1));
                break;
            case 1:
                canvas.drawColor(mContext.getResources().getColor(R.color.pageview_bg_2));
                textColor = mContext.getResources().getColor(R.color.read_font_2);
                setBookPageBg(mContext.getResources().getColor(R.color.pageview_bg_2));
                break;
            case 2:
                canvas.drawColor(mContext.getResources().getColor(R.color.pageview_bg_3));
                textColor = mContext.getResources().getColor(R.color.read_font_3);
                setBookPageBg(mContext.getResources().getColor(R.color.pageview_bg_3));
                break;
            case 3:
                canvas.drawColor(mContext.getResources().getColor(R.color.pageview_bg_4));
                textColor = mContext.getResources().getColor(R.color.read_font_4);
                setBookPageBg(mContext.getResources().getColor(R.color.pageview_bg_4));
                break;
            case 4:
                canvas.drawColor(mContext.getResources().getColor(R.color.pageview_bg_5));
                textColor = mContext.getResources().getColor(R.color.read_font_5);
                setBookPageBg(mContext.getResources().getColor(R.color.pageview_bg_5));
                break;
            case 5:
                canvas.drawColor(mContext.getResources().getColor(R.color.pageview_bg_6));
                textColor = mContext.getResources().getColor(R.color.read_font_6);
                setBookPageBg(mContext.getResources().getColor(R.color.pageview_bg_6));
                break;
            default:
                break;
        }
        setBgBitmap(bitmap);
        setM_textColor(textColor);
    }

    /**
     * 计算每页要显示的行数
     */
    private void calculateLineCount() {
        // Example: height 1660, font 48, spacing 16 gives 1660/64 = 25.9, truncated to 25 lines.
        // loadPageList does its own height count and does not read this value.
        mLineCount = (int) ((mVisibleHeight) / (m_fontSize + lineSpace));
    }

    /**
     * Example: visible width 1000 and a full-width space of 48px leave 1000 % 48 = 40px over, so
     * the text starts 20px further right, centring the full-width columns.
     */
    private void measureMarginWidth() {
        //得到一个中文占据的大小
        float fontWidth = mPaint.measureText("\u3000");
        //计算得到剩余下来的空间
        float measuredSpace = mVisibleWidth % fontWidth;
        // 平分剩余的空间
        measureMarginWidth = marginWidth + (measuredSpace / 2);
    }

    /**
     * 打开小说
     *
     * @param mCurChapterPos 当前章节位置
     * @param mCurPage       当前页面位置
     * @param chapterName    当前章节名
     */
    public void openBook(Novel.MsgBean book, List<Chapter> mChapterList, int mCurChapterPos, int mCurPage, String chapterName, String mContent) {
        // Uses mBookPageWidget without a null check, so setPageWidget must come first.
        mBookPageWidget.setmBitmap(mBookPageWidget.getCurPage());
        this.content = mContent;
        this.book = book;
        this.chapterList = mChapterList;
        this.mCurChapterPos = mCurChapterPos;
        this.mCurPage = mCurPage;
        this.mChapterName = chapterName;
        parseCurChapter(content);
    }

    /**
     * Content with no text yields one blank page. The chapter change listener must be set before
     * this runs.
     */
    private void parseCurChapter(String mContent) {
        // getBytes and InputStreamReader both use the platform default charset, so the text
        // survives the round trip unchanged.
        ByteArrayInputStream is = new ByteArrayInputStream(mContent.getBytes());
        List<TxtPage> pageList = loadPageList(new BufferedReader(new InputStreamReader(is)));
        // A chapter with no text still gets one blank page.
        if (pageList.isEmpty()) pageList.add(new TxtPage());
        //回传章节改变
        mChapterChangeListener.OnChapterChange(mCurChapterPos);
        mPageList.clear();
        mPageList.addAll(pageList);
        // Records which chapter the new pages belong to; onChapterContentFail returns to it.
        mShownChapterPos = mCurChapterPos;
        LogUtils.e("pageStatus = "+pageStatus);
        //从上一章翻回时停在最后一页
        if (pageStatus==PREVIOUS_PAGE) {
            mCurPage = mPageList.size() - 1;

        }
        // Clamps a page index that is too high. Example: a saved page 9 in a chapter that now has
        // 6 pages becomes 5.
        if (mCurPage >= mPageList.size() - 1)
            mCurPage = mPageList.size() - 1;
        //当前page页
        currentPage = mPageList.get(mCurPage);
        // Ad placeholders are added only after a text page, so none sits at index 0 and stepping
        // back one always lands on a valid index.
        if (currentPage.isAd()) {
            currentPage = mPageList.get(--mCurPage);
        }
        cancelPage = currentPage;
        // Saves book, chapter name, page and chapter index each time a chapter is parsed.
        mDbController.update(book.getBook_id(), mChapterName, mCurPage, mCurChapterPos);
        if (mBookPageWidget != null) currentPage(true);
    }

    /**
     * Paints the same page into both bitmaps, so either buffer shows it, then schedules the FINISH
     * message.
     */
    private void currentPage(boolean isUpdate) {
        onDraw(mBookPageWidget.getCurPage(), currentPage.getLines(), isUpdate);
        onDraw(mBookPageWidget.getNextPage(), currentPage.getLines(), isUpdate);
        mHandler.sendEmptyMessageDelayed(0,1000);
    }

    private static final int PREVIOUS_PAGE = 1;
    private static final int NEXT_PAGE = 2;
    private static final int PREV_CHAPTER = 3;
    private static final int NEXT_CHAPTER = 4;
    private static final int POINT_CHAPTER = 5;
    private static final int ADJUST_TEXT = 6;
    private static final int ADJUST_SPACE = 7;

    /**
     * At page 0 of the first chapter it only shows a notice, once, using isFirstPage as the guard.
     * At page 0 of a later chapter it moves back a chapter and loads it. Otherwise it repaints the
     * current page into the current bitmap, steps back, and paints the new page into the next
     * bitmap.
     */
    public void prePage() {
        pageStatus = PREVIOUS_PAGE;
        if (mCurPage == 0) {
            if (mCurChapterPos <= 0) {
                if (!isFirstPage) {
                    Toast.makeText(mContext, "当前是第一页", Toast.LENGTH_SHORT).show();
                }
                isFirstPage = true;
            } else {
                mStatus = Status.OPENING;
                isFirstPage = true;
                --mCurChapterPos;
                if (adListener != null) {
                    adListener.loadAd();
                }
                // The chapter index is already moved here; if loading fails, the earlier chapter
                // is restored.
                mChapterName = chapterList.get(mCurChapterPos).getChapter_name();
                mCurPage = 0;
                chapter = chapterList.get(mCurChapterPos);
                getPointChapterContent(chapter);
            }
        } else {
            isFirstPage = false;
            cancelPage = currentPage;
            mBookPageWidget.setmBitmap(mBookPageWidget.getCurPage());
            onDraw(mBookPageWidget.getCurPage(), currentPage.getLines(), true);
            currentPage = getPrePage();
            mBookPageWidget.setmBitmap(mBookPageWidget.getNextPage());
            onDraw(mBookPageWidget.getNextPage(), currentPage.getLines(), true);
        }
    }

    /**
     * Mirrors prePage: on the last page it either ends at the book's last chapter or loads the
     * next chapter, which opens at page 0 because pageStatus is NEXT_PAGE.
     */
    public void nextPage() {
        pageStatus = NEXT_PAGE;
        if (mCurPage == mPageList.size() - 1) {
            if (mCurChapterPos == chapterList.size() - 1) {
                if (!isLastPage) {
                    Toast.makeText(mContext, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                }
                isLastPage = true;
            } else {
                isLastPage = true;
                ++mCurChapterPos;
                if (adListener != null) {
                    adListener.loadAd();
                }
                mChapterName = chapterList.get(mCurChapterPos).getChapter_name();
                mCurPage = 0;
                mStatus = Status.OPENING;
                chapter = chapterList.get(mCurChapterPos);
                getPointChapterContent(chapter);
            }
        } else {
            isLastPage = false;
            cancelPage = currentPage;
            mBookPageWidget.setmBitmap(mBookPageWidget.getCurPage());
            onDraw(mBookPageWidget.getCurPage(), currentPage.getLines(), true);
            currentPage = getNextPage();
            mBookPageWidget.setmBitmap(mBookPageWidget.getNextPage());
            onDraw(mBookPageWidget.getNextPage(), currentPage.getLines(), true);
        }
    }

    /**
     * Moves forward one page and saves the position. At the last page it returns a new, empty page
     * and leaves mCurPage unchanged.
     */
    private TxtPage getNextPage() {
        if ((mCurPage < mPageList.size() - 1)) {
            this.mCurPage++;
            LogUtils.e("mChapterName = "+mChapterName);
            LogUtils.e("mCurPage = "+mCurPage);
            LogUtils.e("mCurChapterPos = "+mCurChapterPos);
            mDbController.update(book.getBook_id(), mChapterName, this.mCurPage, mCurChapterPos);
            return mPageList.get(mCurPage);
        } else {
            return new TxtPage();
        }
    }

    /**
     * Moves back one page and saves the position. At page 0 it returns an empty page and changes
     * nothing.
     */
    private TxtPage getPrePage() {
        if (mCurPage > 0) {
            this.mCurPage--;
            //更新数据库中的位置信息
            mDbController.update(book.getBook_id(), mChapterName, this.mCurPage, mCurChapterPos);
            return mPageList.get(mCurPage);
        } else {
            return new TxtPage();
        }
    }

    /**
     * Undoes the index step of the last turn. Example: nextPage moved from page 3 to 4, so this
     * returns to 3 and restores the saved page.
     */
    public void cancelPage() {
        if (pageStatus == PREVIOUS_PAGE) {
            mCurPage++;
        }
        if (pageStatus == NEXT_PAGE) {
            mCurPage--;
        }
        currentPage = cancelPage;
    }

    /**
     * 加载下一章节的数据
     */
    public void nextChapter() {
        pageStatus = NEXT_CHAPTER;
        // The guard uses >=, so an index at or past the last chapter shows the notice and nothing
        // is loaded.
        if (mCurChapterPos >= chapterList.size() - 1) {
            Toast.makeText(mContext, "已经是最后一章了", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mChapterName = chapterList.get(++mCurChapterPos).getChapter_name();
            mCurPage = 0;
            mStatus = Status.OPENING;
            chapter = chapterList.get(mCurChapterPos);
            getPointChapterContent(chapter);
        }
    }

    /**
     * 加载上一章节的数据
     */
    public void preChapter() {
        pageStatus = PREV_CHAPTER;
        if (mCurChapterPos == 0) {
            Toast.makeText(mContext, "已经是第一章了", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mCurChapterPos--;
            mChapterName = chapterList.get(mCurChapterPos).getChapter_name();
            mCurPage = 0;
            mStatus = Status.OPENING;
            chapter = chapterList.get(mCurChapterPos);
            getPointChapterContent(chapter);
        }
    }

    /**
     * 指向阅读
     *
     * @param mCurChapterPos 要打开的章节位置，-1 时从第一章开始
     */
    public void pointChapter(int mCurChapterPos) {
        // -1 maps to the first chapter; any other index goes straight to chapterList.get.
        pageStatus = POINT_CHAPTER;
        this.mCurChapterPos = mCurChapterPos;
        if (mCurChapterPos == -1) this.mCurChapterPos = 0;
        mChapterName = chapterList.get(this.mCurChapterPos).getChapter_name();
        mCurPage = 0;
        mStatus = Status.OPENING;
        chapter = chapterList.get(this.mCurChapterPos);
        getPointChapterContent(chapter);
    }

    /**
     * A cached chapter is parsed at once. Otherwise the request answers through
     * onChapterContentSuccess or onChapterContentFail, unless another chapter was asked for in
     * the meantime. The chapter index has already moved; a failure moves it back.
     */
    private void getPointChapterContent(Chapter chapter) {
        // Cache entries are keyed by book name plus chapter id, an underscore and the chapter
        // name; that key must match the one onChapterContentSuccess writes.
        boolean cacheChapter = FileUtil.isCacheChapter(book.getBook_name(), chapter.getChapter_id() + "_" + chapter.getChapter_name());
        if (cacheChapter) {
            content = FileUtil.getPointChapterContent(book.getBook_name(), chapter.getChapter_id() + "_" + chapter.getChapter_name());
            parseCurChapter(content);
        } else {
            //网络方式传输数据
            RequestManager.getInstance().chapterContent(chapter.getChapter_bookid(), chapter.getChapter_chapterId(), chapter.getChapter_type(), new OnChapterContentListener() {
                @Override
                public void onChapterContentSuccess(ChapterContent content) {
                    if (chapter == PageFactory.this.chapter) PageFactory.this.onChapterContentSuccess(content);
                }

                @Override
                public void onChapterContentFail(String msg, int code) {
                    if (chapter == PageFactory.this.chapter) PageFactory.this.onChapterContentFail(msg, code);
                }
            });
        }
    }

    @Override
    public void onChapterContentSuccess(ChapterContent mReadBookChapter) {
        // Tool.replaceStr runs before caching, so cached text is already transformed and the cache
        // path in getPointChapterContent parses it as stored.
        content = mReadBookChapter.getContent_content();
        content = Tool.replaceStr(content);
        // this.chapter is the chapter that was requested, because the wrapper in
        // getPointChapterContent passes on only answers that match it.
        FileUtil.createCacheChapter(book.getBook_name(), chapter.getChapter_id() + "_" + chapter.getChapter_name(), content);
        parseCurChapter(content);
    }

    @Override
    public void onChapterContentFail(String msg, int code) {
        Toast.makeText(mContext, "章节加载失败", Toast.LENGTH_SHORT).show();
        // The pages on show are still those of the chapter parsed last.
        mCurChapterPos = mShownChapterPos;
        chapter = chapterList.get(mCurChapterPos);
        mChapterName = chapter.getChapter_name();
        // The chapter move had reset mCurPage to 0. Finding currentPage in the old pages brings
        // the index back to the page still on screen, for example 7.
        mCurPage = mPageList.indexOf(currentPage);
        mStatus = Status.FINISH;
    }

    /**
     * Paints the background, then either an ad or the text lines plus a header. If the widget
     * cannot draw the ad, it turns again in the same direction so the placeholder is skipped.
     */
    private void onDraw(Bitmap bitmap, List<String> content, boolean isOption) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(getBgBitmap(), 0, 0, null);
        if (currentPage != null && currentPage.isAd()) {
            if (!mBookPageWidget.drawAdPage(bitmap)) {
                if (pageStatus == PREVIOUS_PAGE) prePage();
                if (pageStatus == NEXT_PAGE) nextPage();
            }
            return;
        } else {
            mBookPageWidget.cleanAdView();
        }
        Button button = new Button(mContext);
        button.setText("哈哈");
        button.draw(canvas);
        //绘制当前的大小
        mPaint.setTextSize(getFontSize());
        mPaint.setColor(getTextColor());
        mBatterryPaint.setColor(getTextColor());
        // Baselines start one line below marginHeight. Example: margin 60, font 48 and spacing 16
        // put lines at 124, 188, 252 and so on.
        float y = marginHeight;
        // A page with no lines gets only the background: this return comes before the header and
        // postInvalidate.
        if (content.size() == 0) {
            return;
        }
        if (content.size() > 0) {
            for (String line : content) {
                y += m_fontSize + lineSpace;
                float x = measureMarginWidth;
                canvas.drawText(line, x, y, mPaint);
            }
        }
        //刷新一下
        mBookPageWidget.postInvalidate();
        // Book and chapter names are cut by CommonUtil.subString with 12 as the limit. The chapter
        // name is right-aligned at mWidth - marginWidth - (its measured width + 1).
        canvas.drawText(CommonUtil.subString(book.getBook_name(), 12), marginWidth, statusMarginBottom + mBatterryFontSize, mBatterryPaint);
        if (chapterList.size() > 0) {
            String curChapterName = CommonUtil.subString(chapterList.get(mCurChapterPos).getChapter_name(), 12);
            int cLen = ((int) mBatterryPaint.measureText(curChapterName)) + 1;
            canvas.drawText(curChapterName, mWidth - marginWidth - cLen, statusMarginBottom + mBatterryFontSize, mBatterryPaint);
        }
    }


    private List<TxtPage> loadPageList(BufferedReader br) {
        List<TxtPage> pageList = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        float rHeight = mVisibleHeight;
        float rWidth = mVisibleWidth;
        try {
            String paragraph;
            while ((paragraph = br.readLine()) != null) {
                // Removes every whitespace character, including spaces inside the paragraph, and
                // skips paragraphs that end up empty.
                paragraph = paragraph.replaceAll("\\s", "");
                if (paragraph.equals("")) continue;
                // Adds two leading spaces and a closing newline, then runs StringUtils.halfToFull
                // on the whole string.
                paragraph = StringUtils.halfToFull("  " + paragraph + "\n");

                while (paragraph.length() > 0) {

                    rHeight -= mPaint.getTextSize();

                    if (rHeight <= mPaint.getTextSize()) {

                        TxtPage mPage = new TxtPage();
                        mPage.setPosition(pageList.size());
                        // Pages store a copy of lines, so clearing lines afterwards leaves the
                        // stored page intact.
                        mPage.setLines(new ArrayList<>(lines));
                        pageList.add(mPage);
                        // Ad placeholders are inserted only when the current time is past the end
                        // time stored in preferences and the user is not a member. If that value
                        // cannot be parsed, the catch below stops pagination and returns the pages
                        // built so far.
                        long end_time = Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME));
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis > end_time && !Constant.isMember) {
                            addAdPage(pageList);
                        }

                        lines.clear();

                        rHeight = mVisibleHeight;
                        continue;
                    }
                    // breakText returns how many leading characters fit in the width; the rest
                    // loops round as the next piece.
                    int size = mPaint.breakText(paragraph, true, rWidth, null);
                    String subStr = paragraph.substring(0, size);
                    // A piece that is only the closing newline adds no line, though its text
                    // height has already been taken from rHeight.
                    if (!subStr.equals("\n")) {
                        //换行
                        lines.add(subStr);
                        rHeight -= lineSpace;
                    }
                    paragraph = paragraph.substring(size);
                }
            }
            // Stores the last, partly filled page; it gets the same ad check as full pages.
            if (lines.size() != 0) {
                TxtPage txtPage = new TxtPage();
                txtPage.setPosition(pageList.size());
                txtPage.setLines(new ArrayList<>(lines));
                pageList.add(txtPage);
                long end_time = Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME));
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis > end_time && !Constant.isMember) {
                    addAdPage(pageList);
                }
                lines.clear();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(br);
        }
        return pageList;
    }

    private int mShowAdIntervel = 3;

    /**
     * Runs right after a text page is added. With an interval of 3, the first ad follows the third
     * text page, and after that one follows every two text pages: text, text, text, ad, text,
     * text, ad. It also needs Tool.isDatePass().
     */
    private void addAdPage(List<TxtPage> pageList) {
        if (pageList.size() % mShowAdIntervel == 0 && Tool.isDatePass()) {
            TxtPage adPage = new TxtPage();//广告页面的占位页
            adPage.setAd(true);
            pageList.add(adPage);
        }
    }

    private Intent batteryInfoIntent;

    /**
     * Changes only colours and repaints the current page; the pages are not rebuilt.
     */
    public void setDayOrNight(Boolean isNight) {
        initBg(isNight);
        currentPage(false);
    }

    public enum Status {
        OPENING,
        FINISH,
        FAIL
    }

    public static Status getStatus() {
        return mStatus;
    }

    public void setBgBitmap(Bitmap BG) {
        m_book_bg = BG;
    }

    public Bitmap getBgBitmap() {
        return m_book_bg;
    }

    public void setM_textColor(int textColor) {
        this.m_textColor = textColor;
    }

    public int getTextColor() {
        return m_textColor;
    }

    public float getFontSize() {
        return m_fontSize;
    }

    /**
     * Does nothing until setPageWidget is called, so the colour chosen by initBg during
     * construction never reaches the widget.
     */
    public void setBookPageBg(int color) {
        if (mBookPageWidget != null) mBookPageWidget.setBgColor(color);
    }

    public void changeBookBg(int type) {
        // Night mode keeps its colours; the chosen background shows once it is off.
        if (!config.getDayOrNight()) setBookBg(type);
        currentPage(false);
    }

    /**
     * 修改字体
     */
    public void changeTypeface(Typeface mTypeface) {
        // Repaints the current page with the new typeface but keeps the old page breaks, because
        // parseCurChapter is not called.
        typeface = mTypeface;
        mPaint.setTypeface(typeface);
        mBatterryPaint.setTypeface(typeface);
        calculateLineCount();
        measureMarginWidth();
        currentPage = mPageList.get(mCurPage);
        currentPage(true);

    }

    /**
     * Rebuilds the pages from content. Because pageStatus is ADJUST_TEXT, parseCurChapter keeps
     * mCurPage and only clamps it; for example, page 10 of a chapter now 8 pages long becomes 7.
     * parseCurChapter has already drawn that page, and it is drawn once more here.
     */
    public void changeFontSize(int Size) {
        pageStatus = ADJUST_TEXT;
        m_fontSize = Size;
        mPaint.setTextSize(m_fontSize);
        calculateLineCount();
        measureMarginWidth();
        parseCurChapter(content);
        currentPage = mPageList.get(mCurPage);
        currentPage(true);
    }

    /**
     * Space values other than 1 to 3 keep the current spacing, but the chapter is still rebuilt
     * and the page clamped as in changeFontSize.
     */
    public void changeFontSpace(int space) {
        pageStatus = ADJUST_SPACE;
        switch (space) {
            case 1:
                lineSpace = mContext.getResources().getDimension(R.dimen.reading_line_spacing1);
                break;
            case 2:
                lineSpace = mContext.getResources().getDimension(R.dimen.reading_line_spacing2);
                break;
            case 3:
                lineSpace = mContext.getResources().getDimension(R.dimen.reading_line_spacing3);
                break;
        }
        calculateLineCount();
        measureMarginWidth();
        parseCurChapter(content);
        currentPage = mPageList.get(mCurPage);
        currentPage(true);
    }

    public void setPageWidget(PageView pageWidget) {
        mBookPageWidget = pageWidget;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public int getCurChapterPos() {
        return mCurChapterPos;
    }

    /**
     * Needed before openBook, since parseCurChapter calls this listener on every parse.
     */
    public void setOnChapterChangeListener(OnChapterChangeListener mChapterChangeListener) {
        this.mChapterChangeListener = mChapterChangeListener;
    }

    private OnChapterChangeListener mChapterChangeListener;

    /**
     * Receives the chapter index each time a chapter's pages are rebuilt.
     */
    public interface OnChapterChangeListener {
        void OnChapterChange(int id);
    }

    /**
     * Called by page turns that cross into another chapter, before that chapter's content is
     * requested.
     */
    public interface AdListener {
        void loadAd();
    }
}
