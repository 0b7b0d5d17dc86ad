// Stand-in for the support library's android.support.v4.app.FragmentActivity (not served by any
// registry): a bare declaration, because Glide 3.7's with(...) overloads name it; like the original
// it is an Activity, so Glide's instanceof checks load it.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
