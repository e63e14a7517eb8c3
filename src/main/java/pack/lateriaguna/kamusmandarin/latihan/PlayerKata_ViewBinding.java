/*
 * Connects PlayerKata's nine view fields to the views with the matching ids under source, and
 * clears them again in unbind. The constructor does all the lookups in one pass. unbind may run
 * only once, since it drops target before clearing the fields.
 */
package pack.lateriaguna.kamusmandarin.latihan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import pack.lateriaguna.kamusmandarin.R;

import butterknife.internal.Utils;

public class PlayerKata_ViewBinding implements Unbinder {
  public PlayerKata target;

  public PlayerKata_ViewBinding(PlayerKata target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted string names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banyakKata = Utils.findRequiredViewAsType(source, R.id.editLooping, "field 'banyakKata'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.playerSubmit, "field 'submit'", Button.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.btnPlayPause, "field 'btnPlayPause'", Button.class);
    target.aksara = Utils.findRequiredViewAsType(source, R.id.aksara, "field 'aksara'", TextView.class);
    target.mandarin = Utils.findRequiredViewAsType(source, R.id.mandarin, "field 'mandarin'", TextView.class);
    target.indonesia = Utils.findRequiredViewAsType(source, R.id.indonesia, "field 'indonesia'", TextView.class);
    target.playerNo = Utils.findRequiredViewAsType(source, R.id.playerNo, "field 'playerNo'", TextView.class);
    target.playerRecycler = Utils.findRequiredViewAsType(source, R.id.playerRecycler, "field 'playerRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerKata target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.banyakKata = null;
    target.submit = null;
    target.btnPlayPause = null;
    target.aksara = null;
    target.mandarin = null;
    target.indonesia = null;
    target.playerNo = null;
    target.playerRecycler = null;
  }
}
