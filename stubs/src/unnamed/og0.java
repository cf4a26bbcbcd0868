// Stand-in for the View-bound class ViewHolderFactory constructs by reference (R8 name og0).
package unnamed;

import android.view.View;

public final class og0 {
    public final View view;

    public og0(View view) {
        this.view = view;
    }
}
