/*
 * Abstract filter over FilterNode values, with a raw children list and accept, reject and copy
 * hooks.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildFilter {
  public ArrayList children;

  public abstract boolean accepts(FilterNode node);

  public abstract boolean rejects(FilterNode node);

  public abstract ChildFilter copy();
}
