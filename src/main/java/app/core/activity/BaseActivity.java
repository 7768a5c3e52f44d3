package app.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.pattern.nav.NavGraphHost;
import app.pattern.toolbar.ToolbarHost;
import com.galbedex.flatpatterncalculator.R;

/**
 * Host activity: its layout holds the NavHostFragment that shows the fragments, and its action bar
 * shows their titles.
 */
public class BaseActivity extends AppCompatActivity implements NavGraphHost, ToolbarHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Opens the page where the user rates the app.
     *
     * @param rating the page's link
     */
    public void openRating(String rating) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rating)));
    }
}
