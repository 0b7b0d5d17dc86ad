// Stand-in for the support library's android.support.v4.app.Fragment (not served by any
// registry): a bare declaration, because Glide 3.7's with(...) overloads name it. Nothing uses it.
package android.support.v4.app;

public class Fragment {
}
