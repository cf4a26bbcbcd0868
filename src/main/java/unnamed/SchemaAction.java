package unnamed;

import java.util.List;

/**
 * Deferred call whose target is chosen by kind. First and second are cast to different types per
 * kind, so they must match the kind they were built with.
 */
public final class SchemaAction implements BiCallback {
   public final byte kind;
   public final int flags;
   public final Object first;
   public final Object second;

   public SchemaAction(byte kind, int flags, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   @Override
   public final Object apply(Object composer, Object changed) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      int flags = this.flags;
      Object second = this.second;
      Object first = this.first;

      // Any kind above 3 takes the default branch and treats first as a ContentSlot.
      switch (kind) {
         case 0:
            ListContent.render((ListHost) first, (List) second, (ComposerHandle) composer, ChangeFlags.update(flags | 1));
            return unit;
         // Here the 1 bit is set after update, not before it as in the other branches.
         case 1:
            ((ComposableBlock) first).invoke(second, (ComposerHandle) composer, ChangeFlags.update(flags) | 1);
            return unit;
         case 2:
            ComposeHelpers.provide((ProvidedLocal) first, (BiCallback) second, (ComposerHandle) composer, ChangeFlags.update(flags | 1));
            return unit;
         case 3:
            ComposeHelpers.provideAll((ProvidedLocal[]) first, (ComposableBlock) second, (ComposerHandle) composer, ChangeFlags.update(flags | 1));
            return unit;
         default:
            ((ContentSlot) first).content(second, (ComposerHandle) composer, ChangeFlags.update(flags | 1));
            return unit;
      }
   }
}
