package base;

import androidx.appcompat.app.AppCompatActivity;

/** The common base of the workout screens. */
public class BaseActivity extends AppCompatActivity {
}
