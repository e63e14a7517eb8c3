package pack.lateriaguna.kamusmandarin.latihan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import pack.lateriaguna.kamusmandarin.R;

import unnamed.ViewFinder;

public class PlayerKata_ViewBinding implements Unbinder {
  public PlayerKata target;

  public PlayerKata_ViewBinding(PlayerKata target, View source) {
    this.target = target;

    // These assignments happen inside ButterKnife.bind, so onCreate must bind before it uses
    // toolbar or any other bound view.
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banyakKata = ViewFinder.findViewAsType(source, R.id.editLooping, "field 'banyakKata'", EditText.class);
    target.submit = ViewFinder.findViewAsType(source, R.id.playerSubmit, "field 'submit'", Button.class);
    target.btnPlayPause = ViewFinder.findViewAsType(source, R.id.btnPlayPause, "field 'btnPlayPause'", Button.class);
    target.aksara = ViewFinder.findViewAsType(source, R.id.aksara, "field 'aksara'", TextView.class);
    target.mandarin = ViewFinder.findViewAsType(source, R.id.mandarin, "field 'mandarin'", TextView.class);
    target.indonesia = ViewFinder.findViewAsType(source, R.id.indonesia, "field 'indonesia'", TextView.class);
    target.playerNo = ViewFinder.findViewAsType(source, R.id.playerNo, "field 'playerNo'", TextView.class);
    target.playerRecycler = ViewFinder.findViewAsType(source, R.id.playerRecycler, "field 'playerRecycler'", RecyclerView.class);
  }
}
