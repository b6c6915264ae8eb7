package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base.
 */
public class AppContext extends AppCompatActivity {
}
