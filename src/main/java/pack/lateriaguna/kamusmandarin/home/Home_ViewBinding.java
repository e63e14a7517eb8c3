/*
 * Fills Home's six bound view fields from the inflated layout when constructed, and nulls them all
 * on unbind.
 */
package pack.lateriaguna.kamusmandarin.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import pack.lateriaguna.kamusmandarin.R;

import butterknife.internal.Utils;

public class Home_ViewBinding implements Unbinder {
  public Home target;

  /**
   * Each lookup is required: a missing id or a view of another type fails here with an exception,
   * naming the field in its message.
   */
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    target.actionMenu = Utils.findRequiredViewAsType(source, R.id.actionMenu, "field 'actionMenu'", ImageView.class);
    target.actionSearch = Utils.findRequiredViewAsType(source, R.id.actionSearch, "field 'actionSearch'", EditText.class);
    target.actionChangeMode = Utils.findRequiredViewAsType(source, R.id.actionChangeMode, "field 'actionChangeMode'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtModeInfo = Utils.findRequiredViewAsType(source, R.id.txtModeInfo, "field 'txtModeInfo'", TextView.class);
    target.recyclerKata = Utils.findRequiredViewAsType(source, R.id.listKata, "field 'recyclerKata'", RecyclerView.class);
  }

  /**
   * Takes the target locally and nulls the field before clearing views. A second unbind then
   * throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected while the activity object may still be
    // reachable.
    target.actionMenu = null;
    target.actionSearch = null;
    target.actionChangeMode = null;
    target.mToolbar = null;
    target.txtModeInfo = null;
    target.recyclerKata = null;
  }
}
