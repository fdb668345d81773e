package c.n.b;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in under a release build's shrunk name: androidx's FragmentManager.
 */
public class c0 {

    public final FragmentManager manager;

    public c0(FragmentManager manager) {
        this.manager = manager;
    }
}
