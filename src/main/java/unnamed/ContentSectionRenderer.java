/*
 * Renders one diagnostics section chosen by the section byte: each invocation receives a layout
 * scope, a composer and an integer flag word, and either draws the section through
 * DiagnoseScreens.showSection or tells the composer to skip to the end of its group. Values 0 to 9
 * each select a fixed key and German title, and any other value falls back to the currently-active
 * section. The services object and sectionParam are passed through unchanged to every section, so
 * one class covers all eleven sections without separate lambdas.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentSectionRenderer implements Function3 {
    /**
     * Picks the branch in invoke; it is fixed at construction and never changes, so one instance
     * always renders the same section.
     */
    public final byte section;
    public final AppServices services;
    /**
     * Forwarded as the fourth argument of showSection in every branch; this class never reads it
     * otherwise.
     */
    public final int sectionParam;

    /**
     * Argument order differs from field order: the byte selector comes last.
     */
    public ContentSectionRenderer(AppServices appServices, int i, byte b) {
        this.section = b;
        this.services = appServices;
        this.sectionParam = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts its three arguments the same way; only the key and title passed to
        // showSection differ.
        switch (this.section) {
            case 0:
                // Casts throw ClassCastException if the caller passes arguments in another order
                // or of other types; the third must be an Integer.
                LayoutScope scope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Throws NullPointerException when the scope is null, before anything is drawn;
                // the scope is not used beyond this check.
                scope.getClass();
                // Keeps only bits 0 and 4 of the flags. The second argument to the composer check
                // is false only when bit 4 is set and bit 0 clear: flags 16 give 16 (false), flags
                // 17 give 17 (true), flags 0 give 0 (true).
                int i = intValue & 17;
                // Only a true result draws the section; otherwise the else branch skips the rest
                // of the composer's group.
                if (composer.O(intValue & 1, i != 16)) {
                    // Key grok with the overview title; the last argument is passed identically in
                    // every branch.
                    DiagnoseScreens.showSection(this.services, "grok", "Grok-\u00dcbersicht", this.sectionParam, (Object) null, composer, 432);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns Unit in both the drawn and skipped paths, so callers cannot tell which
                // one ran.
                return Unit.INSTANCE;
            case 1:
                LayoutScope scope2 = (LayoutScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                int i2 = intValue2 & 17;
                if (composer2.O(intValue2 & 1, i2 != 16)) {
                    DiagnoseScreens.showSection(this.services, "container", "Container", this.sectionParam, (Object) null, composer2, 432);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LayoutScope scope3 = (LayoutScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                scope3.getClass();
                int i3 = intValue3 & 17;
                if (composer3.O(intValue3 & 1, i3 != 16)) {
                    DiagnoseScreens.showSection(this.services, "dienste", "Dienste", this.sectionParam, (Object) null, composer3, 432);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LayoutScope scope4 = (LayoutScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                scope4.getClass();
                int i4 = intValue4 & 17;
                if (composer4.O(intValue4 & 1, i4 != 16)) {
                    DiagnoseScreens.showSection(this.services, "top", "Top-Prozesse", this.sectionParam, (Object) null, composer4, 432);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                LayoutScope scope5 = (LayoutScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                scope5.getClass();
                int i5 = intValue5 & 17;
                if (composer5.O(intValue5 & 1, i5 != 16)) {
                    DiagnoseScreens.showSection(this.services, "cpu", "CPU", this.sectionParam, (Object) null, composer5, 432);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                LayoutScope scope6 = (LayoutScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                scope6.getClass();
                int i6 = intValue6 & 17;
                if (composer6.O(intValue6 & 1, i6 != 16)) {
                    DiagnoseScreens.showSection(this.services, "ram", "RAM", this.sectionParam, (Object) null, composer6, 432);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                LayoutScope scope7 = (LayoutScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                scope7.getClass();
                int i7 = intValue7 & 17;
                if (composer7.O(intValue7 & 1, i7 != 16)) {
                    DiagnoseScreens.showSection(this.services, "disk", "Festplatten", this.sectionParam, (Object) null, composer7, 432);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                LayoutScope scope8 = (LayoutScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                scope8.getClass();
                int i8 = intValue8 & 17;
                if (composer8.O(intValue8 & 1, i8 != 16)) {
                    DiagnoseScreens.showSection(this.services, "hilfe", "Hilfe (Server)", this.sectionParam, (Object) null, composer8, 432);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                LayoutScope scope9 = (LayoutScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                scope9.getClass();
                int i9 = intValue9 & 17;
                if (composer9.O(intValue9 & 1, i9 != 16)) {
                    DiagnoseScreens.showSection(this.services, "backup", "Backup", this.sectionParam, (Object) null, composer9, 432);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 9 is the last explicit value; section values are not range-checked at
            // construction.
            case 9:
                LayoutScope scope10 = (LayoutScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                scope10.getClass();
                int i10 = intValue10 & 17;
                if (composer10.O(intValue10 & 1, i10 != 16)) {
                    DiagnoseScreens.showSection(this.services, "aufgaben", "Geplante Aufgaben", this.sectionParam, (Object) null, composer10, 432);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any section value outside 0 to 9, including negative bytes, lands here and renders
            // the aktiv section.
            default:
                LayoutScope scope11 = (LayoutScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                scope11.getClass();
                int i11 = intValue11 & 17;
                if (composer11.O(intValue11 & 1, i11 != 16)) {
                    DiagnoseScreens.showSection(this.services, "aktiv", "Gerade aktiv", this.sectionParam, (Object) null, composer11, 432);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
