/*
 * Connects MainActivity's annotated fields to the views in a layout. The constructor looks up each
 * view by id, casts it and stores it on the target, and routes clicks on the switch icon to
 * target.clicked(); unbind() undoes all of this. Each instance serves one view hierarchy and may
 * be unbound only once.
 */
package pack.lateriaguna.kamusmandarin.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import pack.lateriaguna.kamusmandarin.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the target's own field is
   * nulled.
   */
  public View viewToolbarSwitchIcon;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnLatihan = Utils.findRequiredViewAsType(source, R.id.btnLatihan, "field 'btnLatihan'", LinearLayout.class);
    target.btnTentang = Utils.findRequiredViewAsType(source, R.id.btnTentang, "field 'btnTentang'", LinearLayout.class);
    target.toolbarText1 = Utils.findRequiredViewAsType(source, R.id.toolbarText1, "field 'toolbarText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarSwitchIcon, "field 'toolbarSwitchIcon' and method 'clicked'");
    target.toolbarSwitchIcon = Utils.castView(view, R.id.toolbarSwitchIcon, "field 'toolbarSwitchIcon'", ImageView.class);
    viewToolbarSwitchIcon = view;
    // DebouncingOnClickListener filters out repeated clicks delivered in quick succession before
    // calling clicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    target.toolbarText2 = Utils.findRequiredViewAsType(source, R.id.toolbarText2, "field 'toolbarText2'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'editSearch'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.listKata, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnLatihan = null;
    target.btnTentang = null;
    target.toolbarText1 = null;
    target.toolbarSwitchIcon = null;
    target.toolbarText2 = null;
    target.editSearch = null;
    target.list = null;

    viewToolbarSwitchIcon.setOnClickListener(null);
    viewToolbarSwitchIcon = null;
  }
}
