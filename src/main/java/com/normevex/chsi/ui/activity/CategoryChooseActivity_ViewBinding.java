/*
 * Wires a CategoryChooseActivity to its layout. It finds the Enter and Skip buttons and eight
 * check boxes, assigns them to the activity's fields and sends button clicks to onViewClicked. The
 * check boxes get no listeners, since the activity reads their state only when Enter is pressed.
 * unbind reverses all of this once.
 */
package com.normevex.chsi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class CategoryChooseActivity_ViewBinding implements Unbinder {
  private CategoryChooseActivity target;

  /**
   * Keeps the two buttons so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View view2131230776;

  private View view2131230782;

  /**
   * Searches from the decor view, so it works only after setContentView.
   */
  public CategoryChooseActivity_ViewBinding(CategoryChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryChooseActivity_ViewBinding(final CategoryChooseActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class throws, with this quoted text in the message.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter' and method 'onViewClicked'");
    target.mBtnEnter = Utils.castView(view, R.id.btn_enter, "field 'mBtnEnter'", Button.class);
    view2131230776 = view;
    // Debounced: a tap that arrives before the previous click's re-enable step has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes are only located and type-checked.
    target.mCbXianYan = Utils.findRequiredViewAsType(source, R.id.cb_xian_yan, "field 'mCbXianYan'", CheckBox.class);
    target.mCbGuYan = Utils.findRequiredViewAsType(source, R.id.cb_gu_yan, "field 'mCbGuYan'", CheckBox.class);
    target.mCbFantas = Utils.findRequiredViewAsType(source, R.id.cb_fantas, "field 'mCbFantas'", CheckBox.class);
    target.mCbCity = Utils.findRequiredViewAsType(source, R.id.cb_city, "field 'mCbCity'", CheckBox.class);
    target.mCbXuanYi = Utils.findRequiredViewAsType(source, R.id.cb_xuan_yi, "field 'mCbXuanYi'", CheckBox.class);
    target.mCbRisk = Utils.findRequiredViewAsType(source, R.id.cb_risk, "field 'mCbRisk'", CheckBox.class);
    target.mCbThrough = Utils.findRequiredViewAsType(source, R.id.cb_through, "field 'mCbThrough'", CheckBox.class);
    target.mCbSoldier = Utils.findRequiredViewAsType(source, R.id.cb_soldier, "field 'mCbSoldier'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CategoryChooseActivity target = this.target;
    // Refuses a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnEnter = null;
    target.btnSkip = null;
    target.mCbXianYan = null;
    target.mCbGuYan = null;
    target.mCbFantas = null;
    target.mCbCity = null;
    target.mCbXuanYi = null;
    target.mCbRisk = null;
    target.mCbThrough = null;
    target.mCbSoldier = null;

    // Listeners are removed last, after all ten fields are nulled.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
