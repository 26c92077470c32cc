package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that build their own binding (feedback): the stored language only.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseActivity.applyLanguage(this);
        super.onCreate(savedInstanceState);
    }
}
