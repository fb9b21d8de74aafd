/*
 * Binds the views of a SetMovieHobbyActivity layout to the activity's fields and later releases
 * them. The constructor looks up each view by id in `source` and stores it, typed, in the matching
 * field of `target`. Each genre is a pair: a RelativeLayout row and a TextView. `unbind` nulls
 * every field set by the constructor and then clears `target`, so it may run only once per binding
 * object.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class SetMovieHobbyActivity_ViewBinding<T extends SetMovieHobbyActivity> implements Unbinder {
  /**
   * Kept so that `unbind` reaches the same activity; once it is null the bindings count as
   * cleared.
   */
  protected T target;

  /**
   * `source` must already contain every id looked up below, because each lookup is required and
   * fails with an exception rather than leaving a field null.
   */
  public SetMovieHobbyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field and only appears in the error raised when the view is
    // missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each row and its TextView are looked up by separate ids, so a layout change must keep both
    // ids for every genre.
    target.itemRomance = Utils.findRequiredViewAsType(source, R.id.relativeLayout_romance, "field 'itemRomance'", RelativeLayout.class);
    target.checkRomance = Utils.findRequiredViewAsType(source, R.id.tv_romance, "field 'checkRomance'", TextView.class);
    target.itemComedy = Utils.findRequiredViewAsType(source, R.id.relativeLayout_comedy, "field 'itemComedy'", RelativeLayout.class);
    target.checkComedy = Utils.findRequiredViewAsType(source, R.id.tv_comedy, "field 'checkComedy'", TextView.class);
    target.itemSic = Utils.findRequiredViewAsType(source, R.id.relativeLayout_sic, "field 'itemSic'", RelativeLayout.class);
    target.checkSic = Utils.findRequiredViewAsType(source, R.id.tv_sic, "field 'checkSic'", TextView.class);
    target.itemAction = Utils.findRequiredViewAsType(source, R.id.relativeLayout_action, "field 'itemAction'", RelativeLayout.class);
    target.checkAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'checkAction'", TextView.class);
    target.itemMystery = Utils.findRequiredViewAsType(source, R.id.relativeLayout_mystery, "field 'itemMystery'", RelativeLayout.class);
    target.checkMystery = Utils.findRequiredViewAsType(source, R.id.tv_mystery, "field 'checkMystery'", TextView.class);
    target.itemCartoon = Utils.findRequiredViewAsType(source, R.id.relativeLayout_cartoon, "field 'itemCartoon'", RelativeLayout.class);
    target.checkCartoon = Utils.findRequiredViewAsType(source, R.id.tv_cartoon, "field 'checkCartoon'", TextView.class);
    target.itemYoung = Utils.findRequiredViewAsType(source, R.id.relativeLayout_young, "field 'itemYoung'", RelativeLayout.class);
    target.checkYoung = Utils.findRequiredViewAsType(source, R.id.tv_young, "field 'checkYoung'", TextView.class);
    target.itemReasoning = Utils.findRequiredViewAsType(source, R.id.relativeLayout_reasoning, "field 'itemReasoning'", RelativeLayout.class);
    target.checkReasoning = Utils.findRequiredViewAsType(source, R.id.tv_reasoning, "field 'checkReasoning'", TextView.class);
    target.itemHistory = Utils.findRequiredViewAsType(source, R.id.relativeLayout_history, "field 'itemHistory'", RelativeLayout.class);
    target.checkHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'checkHistory'", TextView.class);
    target.itemMusic = Utils.findRequiredViewAsType(source, R.id.relativeLayout_music, "field 'itemMusic'", RelativeLayout.class);
    target.checkMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'checkMusic'", TextView.class);
    target.itemTerror = Utils.findRequiredViewAsType(source, R.id.relativeLayout_terror, "field 'itemTerror'", RelativeLayout.class);
    target.checkTerror = Utils.findRequiredViewAsType(source, R.id.tv_terror, "field 'checkTerror'", TextView.class);
    target.itemDisaster = Utils.findRequiredViewAsType(source, R.id.relativeLayout_disaster, "field 'itemDisaster'", RelativeLayout.class);
    target.checkDisaster = Utils.findRequiredViewAsType(source, R.id.tv_disaster, "field 'checkDisaster'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` call lands here, because the first call set `target` to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views once the binding is
    // released.
    target.toolbar = null;
    target.itemRomance = null;
    target.checkRomance = null;
    target.itemComedy = null;
    target.checkComedy = null;
    target.itemSic = null;
    target.checkSic = null;
    target.itemAction = null;
    target.checkAction = null;
    target.itemMystery = null;
    target.checkMystery = null;
    target.itemCartoon = null;
    target.checkCartoon = null;
    target.itemYoung = null;
    target.checkYoung = null;
    target.itemReasoning = null;
    target.checkReasoning = null;
    target.itemHistory = null;
    target.checkHistory = null;
    target.itemMusic = null;
    target.checkMusic = null;
    target.itemTerror = null;
    target.checkTerror = null;
    target.itemDisaster = null;
    target.checkDisaster = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
