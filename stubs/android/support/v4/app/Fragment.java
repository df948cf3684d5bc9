// Stand-in for the old support library's Fragment (not served): arouter-api 1.5.2 checks each fragment route's page
// against it. The app's pages are androidx fragments, so none is ever one of these.
package android.support.v4.app;

public class Fragment {
}
