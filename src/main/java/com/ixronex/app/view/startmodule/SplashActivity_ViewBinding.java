/*
 * Binds SplashActivity's four view fields, including an ImageView and an AdLoopView, by looking
 * each up by id under the source view. unbind clears all four and drops the target.
 */
package com.ixronex.app.view.startmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textViewSplashTime = Utils.findRequiredViewAsType(source, R.id.textView_splash_time, "field 'textViewSplashTime'", TextView.class);
    target.splashContent = Utils.findRequiredViewAsType(source, R.id.splash_content, "field 'splashContent'", ImageView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.splash_simpeDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // The ad carousel must exist in the layout with this id and type, or binding fails.
    target.adLoopView = Utils.findRequiredViewAsType(source, R.id.adLoopView, "field 'adLoopView'", AdLoopView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, since the target is nulled at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewSplashTime = null;
    target.splashContent = null;
    target.simpleDraweeView = null;
    target.adLoopView = null;

    this.target = null;
  }
}
