// Stand-in for Compose runtime's Latch: a lock, an open flag, the waiting continuations and a spare list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Latch {
    public final Object lock = new Object();
    public boolean open = true;
    public List awaiters = new ArrayList();
    public List spare = new ArrayList();
}
