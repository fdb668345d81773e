package c.n.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in under a release build's shrunk name: androidx's FragmentTransaction.
 */
public class l0 {

    public final FragmentTransaction transaction;

    public l0(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace(containerId, fragment). */
    public l0 f(int containerId, Fragment fragment) {
        this.transaction.replace(containerId, fragment);
        return this;
    }

    /** commit(). */
    public int c() {
        return this.transaction.commit();
    }
}
