// Stand-in for androidx.collection's MutableScatterSet as SingleSubscriptionFlowManager keeps it (R8 name rx0).
package unnamed;

import java.util.HashSet;

public final class rx0 extends HashSet {
}
