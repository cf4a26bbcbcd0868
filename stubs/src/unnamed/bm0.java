// Stand-in for Compose UI's LayoutNode (R8 name bm0), as far as the setters in om cases 6-8 reach into it.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public class bm0 extends ro {
    /** compositionLocalMap */
    public gp F;
    /** the modifier node chain */
    public ModifierChain J = new ModifierChain();
    /** the density read from the locals */
    public kl0 D;
    public bm0 parent;
    public MeasurePolicy measurePolicy;
    public Modifier modifier;
    public LayoutDirectionValue layoutDirection;
    public a82 viewConfiguration;

    /** measurePolicy setter */
    public void e0(MeasurePolicy policy) {
        this.measurePolicy = policy;
    }

    /** modifier setter */
    public void f0(Modifier modifier) {
        this.modifier = modifier;
    }

    /** layoutDirection setter */
    public void b0(LayoutDirectionValue direction) {
        this.layoutDirection = direction;
    }

    /** viewConfiguration setter */
    public void g0(a82 configuration) {
        this.viewConfiguration = configuration;
    }

    /** invalidates this node's measurements (no measure pass in this stand-in) */
    public void E() {
    }

    /** invalidates the parent's measurements (no measure pass in this stand-in) */
    public void C() {
    }

    /** invalidates this node's layout (no layout pass in this stand-in) */
    public void D() {
    }

    /** the parent node, or null */
    public bm0 u() {
        return parent;
    }
}
