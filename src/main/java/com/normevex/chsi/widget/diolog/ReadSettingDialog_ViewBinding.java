/*
 * Connects ReadSettingDialog's annotated fields to views in its layout and routes clicks to its
 * onViewClicked; ButterKnife.bind finds this class by its name. The constructor looks up each view
 * by id and assigns it to the dialog's package-private field. For the eleven clickable views it
 * also keeps a reference and installs a debouncing click listener. unbind reverses this: it nulls
 * every field on the dialog and detaches the installed listeners through the kept references.
 * Binding needs the layout to be set already, because the views are searched in the window's decor
 * view.
 */
package com.normevex.chsi.widget.diolog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class ReadSettingDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private ReadSettingDialog target;

    /**
     * References are kept only for views that get a click listener, so unbind can still remove
     * those listeners after the dialog's fields are nulled.
     */
    private View mBgOneView;
    private View mBgTwoView;
    private View mBgThreeView;
    private View mBgFourView;
    private View mBgFiveView;
    private View mBgSixView;
    private View mSpaceOneView;
    private View mSpaceTwoView;
    private View mSpaceThreeView;
    private View textSizeReduceView;
    private View textSizeAddView;

    public ReadSettingDialog_ViewBinding(ReadSettingDialog target) {
        // Uses the decor view, so the dialog's content view must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ReadSettingDialog_ViewBinding(final ReadSettingDialog target, View view) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // the view has another type, so a layout without any of these views fails at bind time
        // rather than later.
        target.mTextSizeValue = Utils.findRequiredViewAsType(view, R.id.text_size_value, "field 'mTextSizeValue'", TextView.class);
        target.mRgTypeface = Utils.findRequiredViewAsType(view, R.id.rg_text_typeface, "field 'mRgTypeface'", RadioGroup.class);
        target.mRgPageAnimation = Utils.findRequiredViewAsType(view, R.id.rg_page_animation, "field 'mRgPageAnimation'", RadioGroup.class);

        // The description names both the field and the method so a failure message shows what
        // needed the view; the view is then cast to ImageView for the field.
        View bgOneView = Utils.findRequiredView(view, R.id.iv_bg_one, "field 'mBgOne' and method 'onViewClicked'");
        target.mBgOne = Utils.castView(bgOneView, R.id.iv_bg_one, "field 'mBgOne'", ImageView.class);
        mBgOneView = bgOneView;
        // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
        // onViewClicked, which switches on its id.
        bgOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View bgTwoView = Utils.findRequiredView(view, R.id.iv_bg_two, "field 'mBgTwo' and method 'onViewClicked'");
        target.mBgTwo = Utils.castView(bgTwoView, R.id.iv_bg_two, "field 'mBgTwo'", ImageView.class);
        mBgTwoView = bgTwoView;
        bgTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View bgThreeView = Utils.findRequiredView(view, R.id.iv_bg_three, "field 'mBgThree' and method 'onViewClicked'");
        target.mBgThree = Utils.castView(bgThreeView, R.id.iv_bg_three, "field 'mBgThree'", ImageView.class);
        mBgThreeView = bgThreeView;
        bgThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View bgFourView = Utils.findRequiredView(view, R.id.iv_bg_four, "field 'mBgFour' and method 'onViewClicked'");
        target.mBgFour = Utils.castView(bgFourView, R.id.iv_bg_four, "field 'mBgFour'", ImageView.class);
        mBgFourView = bgFourView;
        bgFourView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View bgFiveView = Utils.findRequiredView(view, R.id.iv_bg_five, "field 'mBgFive' and method 'onViewClicked'");
        target.mBgFive = Utils.castView(bgFiveView, R.id.iv_bg_five, "field 'mBgFive'", ImageView.class);
        mBgFiveView = bgFiveView;
        bgFiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View bgSixView = Utils.findRequiredView(view, R.id.iv_bg_six, "field 'mBgSix' and method 'onViewClicked'");
        target.mBgSix = Utils.castView(bgSixView, R.id.iv_bg_six, "field 'mBgSix'", ImageView.class);
        mBgSixView = bgSixView;
        bgSixView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These radio buttons get no listener here; the dialog sets listeners on their RadioGroups
        // itself.
        target.mTypefaceDefault = Utils.findRequiredViewAsType(view, R.id.rb_typeface_default, "field 'mTypefaceDefault'", RadioButton.class);
        target.mTypefaceQihei = Utils.findRequiredViewAsType(view, R.id.rb_typeface_qihei, "field 'mTypefaceQihei'", RadioButton.class);
        target.mTypefaceKatong = Utils.findRequiredViewAsType(view, R.id.rb_typeface_katong, "field 'mTypefaceKatong'", RadioButton.class);
        target.mTypefaceFanti = Utils.findRequiredViewAsType(view, R.id.rb_typeface_fanti, "field 'mTypefaceFanti'", RadioButton.class);

        View spaceOneView = Utils.findRequiredView(view, R.id.iv_space_one, "field 'mSpaceOne' and method 'onViewClicked'");
        target.mSpaceOne = Utils.castView(spaceOneView, R.id.iv_space_one, "field 'mSpaceOne'", ImageView.class);
        mSpaceOneView = spaceOneView;
        spaceOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View spaceTwoView = Utils.findRequiredView(view, R.id.iv_space_two, "field 'mSpaceTwo' and method 'onViewClicked'");
        target.mSpaceTwo = Utils.castView(spaceTwoView, R.id.iv_space_two, "field 'mSpaceTwo'", ImageView.class);
        mSpaceTwoView = spaceTwoView;
        spaceTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View spaceThreeView = Utils.findRequiredView(view, R.id.iv_space_three, "field 'mSpaceThree' and method 'onViewClicked'");
        target.mSpaceThree = Utils.castView(spaceThreeView, R.id.iv_space_three, "field 'mSpaceThree'", ImageView.class);
        mSpaceThreeView = spaceThreeView;
        spaceThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rbSimulation = Utils.findRequiredViewAsType(view, R.id.rb_simulation, "field 'rbSimulation'", RadioButton.class);
        target.rbCover = Utils.findRequiredViewAsType(view, R.id.rb_cover, "field 'rbCover'", RadioButton.class);
        target.rbSlide = Utils.findRequiredViewAsType(view, R.id.rb_slide, "field 'rbSlide'", RadioButton.class);
        target.rbNone = Utils.findRequiredViewAsType(view, R.id.rb_none, "field 'rbNone'", RadioButton.class);

        // The two size buttons have no field on the dialog; they are kept here only so unbind can
        // detach them.
        View textSizeReduceView = Utils.findRequiredView(view, R.id.text_size_reduce, "method 'onViewClicked'");
        this.textSizeReduceView = textSizeReduceView;
        textSizeReduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View textSizeAddView = Utils.findRequiredView(view, R.id.text_size_add, "method 'onViewClicked'");
        this.textSizeAddView = textSizeAddView;
        textSizeAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second call finds null and
        // throws.
        ReadSettingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The RadioGroup listeners that the dialog installed are not removed here; only the fields
        // are cleared.
        target.mTextSizeValue = null;
        target.mRgTypeface = null;
        target.mRgPageAnimation = null;
        target.mBgOne = null;
        target.mBgTwo = null;
        target.mBgThree = null;
        target.mBgFour = null;
        target.mBgFive = null;
        target.mBgSix = null;
        target.mTypefaceDefault = null;
        target.mTypefaceQihei = null;
        target.mTypefaceKatong = null;
        target.mTypefaceFanti = null;
        target.mSpaceOne = null;
        target.mSpaceTwo = null;
        target.mSpaceThree = null;
        target.rbSimulation = null;
        target.rbCover = null;
        target.rbSlide = null;
        target.rbNone = null;

        // Removing the listeners stops later clicks from reaching a dialog whose fields are now
        // null.
        mBgOneView.setOnClickListener(null);
        mBgOneView = null;
        mBgTwoView.setOnClickListener(null);
        mBgTwoView = null;
        mBgThreeView.setOnClickListener(null);
        mBgThreeView = null;
        mBgFourView.setOnClickListener(null);
        mBgFourView = null;
        mBgFiveView.setOnClickListener(null);
        mBgFiveView = null;
        mBgSixView.setOnClickListener(null);
        mBgSixView = null;
        mSpaceOneView.setOnClickListener(null);
        mSpaceOneView = null;
        mSpaceTwoView.setOnClickListener(null);
        mSpaceTwoView = null;
        mSpaceThreeView.setOnClickListener(null);
        mSpaceThreeView = null;
        textSizeReduceView.setOnClickListener(null);
        textSizeReduceView = null;
        textSizeAddView.setOnClickListener(null);
        textSizeAddView = null;
    }
}
