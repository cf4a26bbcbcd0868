/*
 * Thirty shared two-argument lambdas, one static instance for each kind value from 0 to 29; invoke
 * switches on that kind. Kind 0 folds modifier elements into a comma-separated string. Kinds 1 to
 * 4 are composable bodies that only run the skip check. Kinds 5 to 8 apply values to a layout
 * node. Kinds 9 to 28 merge two property values: they keep the first, join two lists, take the
 * first non-null, combine fields or throw. The last kind compares two ScrollContext values by a
 * stored float.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class om extends Lambda implements Function2 {
    public static final om g = new om(2, (byte) 0);
    public static final om h = new om(2, (byte) 1);
    public static final om i = new om(2, (byte) 2);
    public static final om j = new om(2, (byte) 3);
    public static final om k = new om(2, (byte) 4);
    public static final om l = new om(2, (byte) 5);
    public static final om m = new om(2, (byte) 6);
    public static final om n = new om(2, (byte) 7);
    public static final om o = new om(2, (byte) 8);
    public static final om p = new om(2, (byte) 9);
    public static final om q = new om(2, (byte) 10);
    public static final om r = new om(2, (byte) 11);
    public static final om s = new om(2, (byte) 12);
    public static final om t = new om(2, (byte) 13);
    public static final om u = new om(2, (byte) 14);
    public static final om v = new om(2, (byte) 15);
    public static final om w = new om(2, (byte) 16);
    public static final om x = new om(2, (byte) 17);
    public static final om y = new om(2, (byte) 18);
    public static final om z = new om(2, (byte) 19);
    public static final om A = new om(2, (byte) 20);
    public static final om B = new om(2, (byte) 21);
    public static final om C = new om(2, (byte) 22);
    public static final om D = new om(2, (byte) 23);
    public static final om E = new om(2, (byte) 24);
    public static final om F = new om(2, (byte) 25);
    public static final om G = new om(2, (byte) 26);
    public static final om H = new om(2, (byte) 27);
    public static final om I = new om(2, (byte) 28);
    public static final om J = new om(2, (byte) 29);
    /**
     * Selects the branch in invoke and is fixed for each shared instance.
     */
    public final byte f;

    public om(int arity, byte kind) {
        super(arity);
        f = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.f;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String acc = (String) object;
                Modifier.Element term = (Modifier.Element) object2;
                // An empty accumulator takes the element without a separator. For example, the
                // empty string with X gives X, and X with Y gives "X, Y".
                if (acc.length() == 0) {
                    return term.toString();
                }
                StringBuilder sb = new StringBuilder(acc);
                sb.append(", ");
                sb.append(term);
                return sb.toString();
            }
            case 1: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                // O receives bit 0 and the test (flags & 3) != 2. For example, flags 2 gives false
                // and flags 3 gives true. R runs when O returns false. Kinds 2 to 4 do the same.
                if (!composer.O(flags & 1, (flags & 3) != 2)) {
                    composer.R();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                if (!composer.O(flags & 1, (flags & 3) != 2)) {
                    composer.R();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                if (!composer.O(flags & 1, (flags & 3) != 2)) {
                    composer.R();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                if (!composer.O(flags & 1, (flags & 3) != 2)) {
                    composer.R();
                }
                return unit;
            }
            case 5: {
                ro node = (ro) object;
                ((Number) object2).intValue();
                // This only checks the node for null through getClass; the int is unboxed and
                // nothing else happens.
                node.getClass();
                return unit;
            }
            case 6: {
                // Kinds 6 and 7 cast the node to bm0, so any other ro type throws
                // ClassCastException.
                ro node = (ro) object;
                MeasurePolicy policy = (MeasurePolicy) object2;
                ((bm0) node).e0(policy);
                return unit;
            }
            case 7: {
                ro node = (ro) object;
                Modifier modifier = (Modifier) object2;
                ((bm0) node).f0(modifier);
                return unit;
            }
            case 8: {
                ro node = (ro) object;
                gp locals = (gp) object2;
                bm0 layoutNode = (bm0) node;
                // The locals are stored first, because layout direction, lookahead and layout info
                // are all read back from that same map through LocalReader.get.
                layoutNode.F = locals;
                ModifierChain chain = layoutNode.J;
                ValueKey directionKey = LayoutKeys.layoutDirectionKey;
                CompositionLocals localsMap = (CompositionLocals) locals;
                localsMap.getClass();
                layoutNode.b0((LayoutDirectionValue) LocalReader.get(localsMap, directionKey));
                ValueKey lookaheadKey = LayoutKeys.lookaheadKey;
                CompositionLocals localsMap2 = (CompositionLocals) locals;
                kl0 lookaheadValue = (kl0) LocalReader.get(localsMap2, lookaheadKey);
                // Only a changed lookahead value triggers E, then C on the parent if there is one,
                // then D, then onMeasurePolicyChanged on every chain node. An unchanged value
                // skips all of these.
                if (layoutNode.D != lookaheadValue) {
                    layoutNode.D = lookaheadValue;
                    layoutNode.E();
                    bm0 parent = layoutNode.u();
                    if (parent != null) {
                        parent.C();
                    }
                    layoutNode.D();
                    for (ModifierNode chainNode = chain.head; chainNode != null; chainNode = chainNode.child) {
                        chainNode.onMeasurePolicyChanged();
                    }
                }
                layoutNode.g0((a82) LocalReader.get(localsMap2, LayoutKeys.layoutInfoKey));
                ModifierNode current = chain.head;
                // Walk the chain and notify every node of kind 0x8000, including delegated ones.
                if ((current.childKindSet & 0x8000) != 0) {
                    // If the head's childKindSet lacks 0x8000, no node is visited. After each
                    // node, a childKindSet without that bit ends the walk early.
                    for (; current != null; current = current.child) {
                        if ((current.kindSet & 0x8000) != 0) {
                            ModifierNode visiting = current;
                            ModifierNodeArr stack = null;
                            while (visiting != null) {
                                // The delegate of an ep goes to sz0.c when it is attached;
                                // otherwise it is only marked needsReset.
                                if (visiting instanceof ep) {
                                    ModifierNode delegate = ((ModifierNode) (ep) visiting).delegate;
                                    if (delegate.isAttached) {
                                        sz0.c(delegate);
                                    } else {
                                        delegate.needsReset = true;
                                    }
                                } else if ((visiting.kindSet & 0x8000) != 0 && visiting instanceof iw) {
                                    // The first matching child replaces visiting directly. From
                                    // the second match on, the held node and each later match go
                                    // onto a stack backed by 16 slots. For example, three matches
                                    // push all three. With exactly one match, continue visits that
                                    // child without popping.
                                    ModifierNode child = ((iw) visiting).t;
                                    int count = 0;
                                    for (; child != null; child = child.child) {
                                        if ((child.kindSet & 0x8000) != 0) {
                                            if (++count == 1) {
                                                visiting = child;
                                            } else {
                                                if (stack == null) {
                                                    ModifierNode[] nodes = new ModifierNode[16];
                                                    stack = new ModifierNodeArr(nodes);
                                                }
                                                if (visiting != null) {
                                                    stack.add(visiting);
                                                    visiting = null;
                                                }
                                                stack.add(child);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // The walk over this node ends when pop returns null.
                                visiting = ScopeHelper.pop(stack);
                            }
                        }
                        if ((current.childKindSet & 0x8000) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 9: {
                List list = (List) object;
                List list1 = (List) object2;
                // A null first list counts as empty. For example, null plus [a] gives [a], and [a]
                // plus [b] gives [a, b].
                return CollectionsKt.plus(list == null ? CollectionsKt.emptyList() : list, list1);
            }
            case 10: {
                // The first value is kept and the second is dropped. Kinds 12 to 15, 18, 20 to 22
                // and 24 to 26 follow the same rule, though some of them still unbox or read the
                // second value.
                PropertyText first = (PropertyText) object;
                PropertyText second = (PropertyText) object2;
                return first;
            }
            case 11: {
                List list = (List) object;
                List list1 = (List) object2;
                // With a null first list, the second list is returned as it is. Otherwise a new
                // ArrayList holds the first list followed by the second. Kind 23 behaves the same
                // way.
                if (list != null) {
                    ArrayList merged = new ArrayList<>(list);
                    merged.addAll(list1);
                    list1 = merged;
                }
                return list1;
            }
            case 12: {
                PropertyInfo first = (PropertyInfo) object;
                PropertyInfo second = (PropertyInfo) object2;
                return first;
            }
            case 13: {
                PropertyAction first = (PropertyAction) object;
                PropertyAction second = (PropertyAction) object2;
                return first;
            }
            case 14: {
                Unit first = (Unit) object;
                Unit second = (Unit) object2;
                return first;
            }
            case 15: {
                Unit first = (Unit) object;
                Unit second = (Unit) object2;
                return first;
            }
            case 16: {
                Unit first = (Unit) object;
                Unit second = (Unit) object2;
                // Kinds 16, 17 and 19 throw IllegalStateException for every input pair.
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 17: {
                Unit first = (Unit) object;
                Unit second = (Unit) object2;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 18: {
                Unit first = (Unit) object;
                Unit second = (Unit) object2;
                return first;
            }
            case 19: {
                String first = (String) object;
                String second = (String) object2;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 20: {
                xf1 first = (xf1) object;
                byte second = ((xf1) object2).a;
                return first;
            }
            case 21: {
                StateHolder first = (StateHolder) object;
                StateHolder second = (StateHolder) object2;
                return first;
            }
            case 22: {
                String first = (String) object;
                String second = (String) object2;
                return first;
            }
            case 23: {
                List list = (List) object;
                List list1 = (List) object2;
                if (list != null) {
                    ArrayList merged = new ArrayList<>(list);
                    merged.addAll(list1);
                    list1 = merged;
                }
                return list1;
            }
            case 24: {
                Float first = (Float) object;
                ((Number) object2).floatValue();
                return first;
            }
            case 25: {
                String first = (String) object;
                String second = (String) object2;
                return first;
            }
            case 26: {
                Boolean first = (Boolean) object;
                ((Boolean) object2).getClass();
                return first;
            }
            case 27: {
                Drag first = (Drag) object;
                Drag second = (Drag) object2;
                String label;
                // Each field comes from first when first and that field are both non-null, and
                // from second otherwise. For example, a first value with a label but no action,
                // merged with a full second value, gives first's label and second's action.
                if (first == null || (label = first.label) == null) {
                    label = second.label;
                }
                ActionCallback action;
                if (first == null || (action = first.action) == null) {
                    action = second.action;
                }
                return new Drag(label, action);
            }
            case 28:
                // First non-null wins. For example, null with x gives x.
                return object == null ? object2 : object;
            default: {
                ScrollContext first = (ScrollContext) object;
                ScrollContext second = (ScrollContext) object2;
                Object defaultValue = 0.0F;
                ScrollSource source = first.source;
                ScrollKey key = ScrollKeys.key;
                Object firstValue = source.properties.get(key);
                float floatValue = ((Number) (firstValue == null ? defaultValue : firstValue)).floatValue();
                Object secondValue = second.source.properties.get(key);
                // A missing entry under ScrollKeys.key counts as 0. For example, 2.5 compared with
                // an absent value gives a positive result.
                return Float.compare(floatValue, ((Number) (secondValue != null ? secondValue : defaultValue)).floatValue());
            }
        }
    }
}
