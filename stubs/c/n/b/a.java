package c.n.b;

/**
 * Stand-in under a release build's shrunk name: the transaction begun on a FragmentManager.
 */
public class a extends l0 {

    public a(c0 manager) {
        super(manager.manager.beginTransaction());
    }
}
