/*
 * Binds ReSplashActivity's two view fields by looking each view up by id under the source view and
 * assigning it. unbind clears both fields and drops the target.
 */
package com.ixronex.app.view.startmodule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReSplashActivity_ViewBinding<T extends ReSplashActivity> implements Unbinder {
  protected T target;

  public ReSplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.textViewSplashTime = Utils.findRequiredViewAsType(source, R.id.textView_splash_time, "field 'textViewSplashTime'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.splash_simpeDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewSplashTime = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
