/*
 * Shows a static screen whose toolbar is made the action bar with an up button. ButterKnife must
 * bind the toolbar before setSupportActionBar uses it, so the binding comes first.
 */
package pack.lateriaguna.kamusmandarin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class About extends AppCompatActivity {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
