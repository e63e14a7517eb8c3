/*
 * Fills About's toolbar field from the inflated view when constructed, and clears it on unbind. A
 * second unbind throws, because target is nulled on the first.
 */
package pack.lateriaguna.kamusmandarin;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class About_ViewBinding implements Unbinder {
  public About target;

  public About_ViewBinding(About target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    About target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
