/*
 * Stand-in for the support library's Fragment, which no registry serves with getContext() and
 * getLayoutInflater(). The framework's own Fragment has both; the activity hands it out with
 * getFragmentManager().
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
