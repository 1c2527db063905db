/*
 * ButterKnife binding for ReadLightDialog. The constructor finds the seek bar and both toggle
 * images, assigns them to the dialog's fields and routes clicks on the images to onViewClicked.
 * unbind undoes all of this.
 */
package com.normevex.chsi.widget.diolog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class ReadLightDialog_ViewBinding implements Unbinder {
  private ReadLightDialog target;

  private View viewSystem;

  private View viewEye;

  public ReadLightDialog_ViewBinding(ReadLightDialog target) {
    // Looking up through the decor view requires the dialog's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ReadLightDialog_ViewBinding(final ReadLightDialog target, View source) {
    this.target = target;

    View view;
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.sb_light_progress, "field 'mProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_system, "field 'mSystem' and method 'onViewClicked'");
    target.mSystem = Utils.castView(view, R.id.iv_system, "field 'mSystem'", ImageView.class);
    viewSystem = view;
    // DebouncingOnClickListener collapses clicks arriving in quick succession, so one fast double
    // tap toggles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mEye' and method 'onViewClicked'");
    target.mEye = Utils.castView(view, R.id.iv_eye, "field 'mEye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReadLightDialog target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mSystem = null;
    target.mEye = null;

    // Clearing the listeners stops the views from holding a reference back to the dialog.
    viewSystem.setOnClickListener(null);
    viewSystem = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
  }
}
