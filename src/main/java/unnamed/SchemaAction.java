/*
 * Composable callback that picks one of five renderings by kind. It casts first and second to what
 * that rendering needs and passes the composer along with recomputed changed flags. Kind 0 renders
 * a list. Kinds 2 and 3 provide one or several composition locals around content. Kind 1 invokes a
 * composable lambda, and any other kind calls a content slot.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SchemaAction implements Function2 {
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
   public final Object invoke(Object composer, Object changed) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      Object second = this.second;
      Object first = this.first;

      switch (kind) {
         case 0:
            ListContent.render((ListHost) first, (List) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return unit;
         case 1:
            ((ComposableLambda) first).invoke(second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags) | 1);
            return unit;
         case 2:
            CompositionLocalKt.CompositionLocalProvider((ProvidedValue) first, (Function2) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return unit;
         case 3:
            CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) first, (Function2) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return unit;
         default:
            ((ContentSlot) first).content(second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return unit;
      }
   }
}
