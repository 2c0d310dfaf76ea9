// Stand-in for the separate duck game that the main menu opens: a plain screen that says what it
// stands in for. The game itself is not part of this app.
package birdsfiring;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Duck extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Duck game (stand-in)");
        setContentView(text);
    }
}
