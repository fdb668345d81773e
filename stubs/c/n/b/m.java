package c.n.b;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in under a release build's shrunk name: androidx's Fragment.
 */
public class m extends Fragment {

    /** setArguments(args). */
    public void u0(Bundle args) {
        setArguments(args);
    }
}
