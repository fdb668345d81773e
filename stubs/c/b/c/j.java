package c.b.c;

import androidx.appcompat.app.AppCompatActivity;

import c.n.b.c0;

/**
 * Stand-in under a release build's shrunk name: the screens' base, androidx's AppCompatActivity.
 */
public class j extends AppCompatActivity {

    /** The support FragmentManager. */
    public c0 x() {
        return new c0(getSupportFragmentManager());
    }
}
