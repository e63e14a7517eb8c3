/*
 * Assigns Deskripsi's toolbar field from the inflated view on construction and nulls it on unbind.
 * Calling unbind twice throws IllegalStateException, because target is cleared on the first call.
 */
package pack.lateriaguna.kamusmandarin.deskripsi;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import pack.lateriaguna.kamusmandarin.R;

import butterknife.internal.Utils;

public class Deskripsi_ViewBinding implements Unbinder {
  public Deskripsi target;

  public Deskripsi_ViewBinding(Deskripsi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    Deskripsi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
